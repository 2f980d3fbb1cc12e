package app.ui.main;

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
}
