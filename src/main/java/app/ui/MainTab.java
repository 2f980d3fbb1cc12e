package app.ui;

/**
 * The main screen's tabs, in the order of the bottom navigation and of MainPagerAdapter's pages.
 */
public enum MainTab {
    FOR_YOU,
    MEDITATIONS,
    SOUNDS,
    PROFILE
}
