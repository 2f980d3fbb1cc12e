/*
 * Abstract dialog fragment base that gives subclasses checked access to their host BaseActivity
 * and their arguments, and picks an alert style from the user's condition. The view cache is
 * cleared after the view is destroyed. themeResId opens a repository, maps the user's condition to
 * a theme id and then to a ThemeColor, and closes the repository before returning the style.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.account.ThemeColor;
import app.account.ThemeResolver;
import app.account.ThemeStyleMap;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAlertDialogFragment extends DialogFragment {


    /**
     * Two separate failures are reported: no attached activity, and an activity that is not a
     * BaseActivity. Each throws IllegalStateException with its own message.
     */
    public final BaseActivity requireBaseActivity() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new IllegalStateException(this.toString() + ": associated activity cannot be null");
        }
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity == null) {
            throw new IllegalStateException(this.toString() + ": associated activity must be an instance of "
                    + String.valueOf(BaseActivity.class));
        }

        return baseActivity;
    }

    /**
     * Fails with IllegalArgumentException when the fragment was created without arguments, so
     * callers can read keys without null checks.
     */
    public final Bundle requireArgs() {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException(this.toString() + ": arguments cannot be null");
        }

        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Subclasses release their cached view references here; the method runs once the view has been
     * destroyed.
     */
    public abstract void clearViewCache();

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null dialog throws before super.onDismiss runs.
        if (dialog == null) {
            Intrinsics.checkParameterIsNotNull(dialog, "dialog");
            throw null;
        } else {

            super.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so cached views are dropped only once the framework has
        // torn the view down.
        this.clearViewCache();
    }

    // Picks the alert style that matches the user's current condition color
    @StyleRes
    public final int themeResId() {
        Repository repository = app.shared.support.outline.ProxyCache.repository();
        ThemeResolver themeResolver = new ThemeResolver(repository);
        // The condition is turned into a theme resource id, which ThemeStyleMap then maps to a
        // ThemeColor.
        Integer conditionValue = Integer.valueOf(themeResolver.themeResIdFor(themeResolver.repository.user().condition()));
        ThemeColor theme = ThemeStyleMap.colorFor(conditionValue);
        int themeId;
        // A null color, or one not listed in the switch, falls back to AlertTheme_Default.
        if (theme != null) {
            switch (theme) {
                case ORANGE:
                    themeId = R.style.AlertTheme_Orange;
                    break;
                case GREEN:
                    themeId = R.style.AlertTheme_Green;
                    break;
                case VIOLET:
                    themeId = R.style.AlertTheme_Violet;
                    break;
                case MORE:
                    themeId = R.style.AlertTheme_More;
                    break;
                case BLUE:
                    themeId = R.style.AlertTheme_Blue;
                    break;
                case RED:
                    themeId = R.style.AlertTheme_Red;
                    break;
                default:
                    themeId = R.style.AlertTheme_Default;
            }
        } else {
            themeId = R.style.AlertTheme_Default;
        }

        // The repository is closed once the style has been chosen, after the last use of the
        // resolver's repository.
        repository.close();
        return themeId;
    }

}
