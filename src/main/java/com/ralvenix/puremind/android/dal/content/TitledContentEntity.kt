/*
 * Content with a name and a description, both of which may be null.
 */
package com.ralvenix.puremind.android.dal.content

interface TitledContentEntity : ContentEntity {
    var description: String?

    var name: String?
}
