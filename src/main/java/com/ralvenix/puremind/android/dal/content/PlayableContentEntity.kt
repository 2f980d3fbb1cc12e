/*
 * Content that can be played, with a duration and a resource URL.
 */
package com.ralvenix.puremind.android.dal.content

interface PlayableContentEntity : ContentEntity {
    var duration: Int

    var resourceUrl: String
}
