/*
 * Lists the moods a user can pick, each tied to a code string, a title string resource and an
 * optional theme style. JUST_MEDITATE uses the code "none" and has no theme, so getThemeResId
 * returns null for it. Companion.from maps a code back to its constant.
 */
package com.ralvenix.puremind.android.dal;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Feel {
    SCARED("scared", R.string.feels_scared, R.style.AppTheme_Green_Extended),
    EXCITED("excited", R.string.feels_exited, R.style.AppTheme_Orange_Extended),
    TIRED("tired", R.string.feels_tired, R.style.AppTheme_Violet_Extended),
    STRESSED("stressed", R.string.feels_stressed, R.style.AppTheme_Blue_Extended),
    LONELY("lonely", R.string.feels_lonely, R.style.AppTheme_Red_Extended),
    JUST_MEDITATE("none", R.string.feels_just_meditate, (Integer) null);

    public static final Feel.Companion Companion = new Feel.Companion((DefaultConstructorMarker) null);
    public final String code;
    /**
     * Nullable; only JUST_MEDITATE leaves it null.
     */
    public final Integer themeResId;
    public final int titleResId;

    public final String getCode() {
        return this.code;
    }

    public final Integer getThemeResId() {
        return this.themeResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    private Feel(String code, int titleResId, Integer themeResId) {
        this.code = code;
        this.titleResId = titleResId;
        this.themeResId = themeResId;
    }

    public static final class Companion {
        /** Returns the feel with the given code, or null if there is none. */
        public final Feel from(String code) {
            // Linear scan in declaration order where the first equal code wins; an unknown or null
            // code gives null, because every constant's code is non-null.
            Feel result = null;
            Feel[] feels = Feel.values();
            int length = feels.length;

            for (int i = 0; i < length; ++i) {
                Feel feel = feels[i];
                if (Intrinsics.areEqual(feel.getCode(), code)) {
                    result = feel;
                    break;
                }
            }

            return result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
