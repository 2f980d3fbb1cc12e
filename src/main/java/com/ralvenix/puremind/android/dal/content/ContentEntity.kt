/*
 * Parcelable content with a type and identifier; buildUniqueId packs a type key and an id into one
 * Int.
 */
package com.ralvenix.puremind.android.dal.content

import android.os.Parcelable

interface ContentEntity : Parcelable {
    val contentType: ContentType

    var identifier: Int

    companion object {
        const val CONTENT_TYPE_SHIFT = 1000000
        const val UNKNOWN_ID = -1
        const val UNKNOWN_URL = ""

        /**
         * Key 2 with id 35 gives 2000035.
         */
        fun buildUniqueId(i: Int, i2: Int): Int {
            return (i * 1000000) + i2
        }

        /**
         * A null type uses key -1.
         */
        fun buildUniqueId(contentType: ContentType?, i: Int): Int {
            return buildUniqueId(contentType?.toKey() ?: -1, i)
        }
    }
}
