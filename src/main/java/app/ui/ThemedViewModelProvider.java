/*
 * Function that creates a new ThemeResolver on each call from the activity's current repository,
 * which is read when invoked rather than when this object is constructed.
 */
package app.ui;

import app.account.ThemeResolver;

import com.ralvenix.puremind.android.screens.ThemedActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemedViewModelProvider extends Lambda<ThemeResolver> implements Function0<ThemeResolver> {
    public final ThemedActivity activity;

    public ThemedViewModelProvider(ThemedActivity themedActivity) {
        super(0);
        this.activity = themedActivity;
    }

    public final ThemeResolver invoke() {
        return new ThemeResolver(this.activity.getRepository());
    }
}
