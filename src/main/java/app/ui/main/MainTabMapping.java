package app.ui.main;

import app.ui.MainTab;

/**
 * Case numbers run 1 to 4; an unlisted constant keeps 0 and matches no case.
 */
public final class MainTabMapping {
    // Maps each tab constant to its case index in switch statements
    public static final int[] $SwitchMap$app$ui$MainTab = new int[MainTab.values().length];

    static {
        $SwitchMap$app$ui$MainTab[MainTab.FOR_YOU.ordinal()] = 1;
        $SwitchMap$app$ui$MainTab[MainTab.MEDITATIONS.ordinal()] = 2;
        $SwitchMap$app$ui$MainTab[MainTab.SOUNDS.ordinal()] = 3;
        $SwitchMap$app$ui$MainTab[MainTab.PROFILE.ordinal()] = 4;
    }
}
