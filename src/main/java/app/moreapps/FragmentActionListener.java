/*
 * Connects the app list's click callbacks to the MoreAppsFragment that opens the chosen app.
 */
package app.moreapps;

public final class FragmentActionListener implements AppActionListener {
    public final MoreAppsFragment fragment;

    public FragmentActionListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }
}
