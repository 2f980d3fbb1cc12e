package com.ralvenix.puremind.android.dal.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Kinds of content. The key of a type is its ordinal; it is what stored rows (ContentChronicle
 * _type, Reminder _type), unique ids and intent extras hold, so the order of the constants must
 * not change.
 */
public enum ContentType {
    PROGRAM,
    SINGLE,
    SOUND,
    TIP,
    PROGRAM_STEP,
    SOUND_PACK;

    public static final ContentType.Companion Companion = new ContentType.Companion((DefaultConstructorMarker) null);

    public final int toKey() {
        return ordinal();
    }

    public static final class Companion {
        /** Returns the type with the given key, or null for a key no type has (such as -1). */
        public final ContentType fromKey(int key) {
            ContentType[] types = ContentType.values();
            return key >= 0 && key < types.length ? types[key] : null;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
