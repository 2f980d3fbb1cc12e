package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvenix.puremind.android.screens.main.MainActivity;

/**
 * Holds the main activity for bottom navigation callbacks.
 */
public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the tab of the selected item; true shows the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return this.activity.onNavigationItemSelected(item.getItemId());
    }
}
