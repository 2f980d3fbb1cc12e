/*
 * Holds lookup arrays, indexed by Screen ordinal, that map screens to small positive case numbers.
 */
package app.disturb.gdpr;

import app.ui.Screen;

// Switch tables: tab ordinal to case index for the two switches over tabs
public final class TabIndexMap {
    /**
     * The array is sized to every Screen constant. Any screen not set below, such as SOUNDS_LIST
     * here, keeps Java's default of 0.
     */
    public static final int[] tabSwitch = new int[Screen.values().length];
    public static final int[] screenSwitch;

    static {
        tabSwitch[Screen.FOR_YOU.ordinal()] = 1;
        tabSwitch[Screen.MEDITATIONS.ordinal()] = 2;
        tabSwitch[Screen.SOUNDS.ordinal()] = 3;
        tabSwitch[Screen.PROFILE.ordinal()] = 4;
        // Unlike tabSwitch, this table sets SOUNDS_LIST and TIPS_LIST but leaves PROFILE at 0.
        screenSwitch = new int[Screen.values().length];
        screenSwitch[Screen.FOR_YOU.ordinal()] = 1;
        screenSwitch[Screen.MEDITATIONS.ordinal()] = 2;
        screenSwitch[Screen.SOUNDS.ordinal()] = 3;
        screenSwitch[Screen.SOUNDS_LIST.ordinal()] = 4;
        screenSwitch[Screen.TIPS_LIST.ordinal()] = 5;
    }
}
