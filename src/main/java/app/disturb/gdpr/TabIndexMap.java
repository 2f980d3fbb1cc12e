package app.disturb.gdpr;

import app.ui.Tab;

// Switch tables: tab ordinal to case index for the two switches over tabs
public final class TabIndexMap {
    /**
     * Indexed by ordinal. Tabs left unset stay 0, which matches no case.
     */
    public static final int[] tabSwitch = new int[Tab.values().length];
    public static final int[] screenSwitch;

    static {
        tabSwitch[Tab.FOR_YOU.ordinal()] = 1;
        tabSwitch[Tab.MEDITATIONS.ordinal()] = 2;
        tabSwitch[Tab.SOUNDS.ordinal()] = 3;
        tabSwitch[Tab.PROFILE.ordinal()] = 4;
        // This table maps the list screens but not PROFILE, while tabSwitch maps PROFILE but not
        // the lists.
        screenSwitch = new int[Tab.values().length];
        screenSwitch[Tab.FOR_YOU.ordinal()] = 1;
        screenSwitch[Tab.MEDITATIONS.ordinal()] = 2;
        screenSwitch[Tab.SOUNDS.ordinal()] = 3;
        screenSwitch[Tab.SOUNDS_LIST.ordinal()] = 4;
        screenSwitch[Tab.TIPS_LIST.ordinal()] = 5;
    }
}
