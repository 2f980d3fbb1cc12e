/*
 * Serializable lookup that finds a dialog's listener through the hosting activity.
 */
package app.dialog;

import com.ralvenix.puremind.android.screens.BaseActivity;

import java.io.Serializable;

public interface Resolver<T extends Target> extends Serializable {
    T resolve(BaseActivity baseActivity);
}
