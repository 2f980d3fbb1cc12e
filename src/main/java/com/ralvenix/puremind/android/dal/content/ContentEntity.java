package com.ralvenix.puremind.android.dal.content;

import android.os.Parcelable;

public interface ContentEntity extends Parcelable {
    public static final int CONTENT_TYPE_SHIFT = 1000000;
    public static final Companion Companion = new Companion();
    public static final int UNKNOWN_ID = -1;
    public static final String UNKNOWN_URL = "";

    public final class Companion {
        public static final int  CONTENT_TYPE_SHIFT = 1000000;
        public static final int UNKNOWN_ID = -1;
        public static final String UNKNOWN_URL = "";

        /**
         * Packs a type key and an id into one int: key 2 with id 57 gives 2000057. Ids of 1000000
         * or more run into the next key's range, and large keys overflow int.
         */
        public final int buildUniqueId(int i, int i2) {
            return (i * 1000000) + i2;
        }

        public final int buildUniqueId(ContentType contentType, int i) {
            // A null type uses key -1, so buildUniqueId(null, 5) is -999995.
            return buildUniqueId(contentType != null ? contentType.toKey() : -1, i);
        }
    }

    ContentType getContentType();

    int getIdentifier();

    void setIdentifier(int i);
}
