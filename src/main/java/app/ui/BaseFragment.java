/*
 * Base fragment providing duplicate-safe dialog display, posting of Kotlin actions to a Handler,
 * and back-key routing. The Handler's pending callbacks are dropped in onDestroy, so posted
 * actions never run after the fragment is destroyed. onViewCreated focuses the root view and
 * attaches BackKeyListener, which calls handleBackPressed; subclasses override that to consume
 * back presses. The stateSaved flag follows the save/start/resume lifecycle.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.AlertDialogFactory;
import app.dialog.AlertProperty;
import app.fit.RemoteLog;
import app.ui.util.ObjectUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
    // Set once the instance state is saved, cleared again on start and resume
    public boolean stateSaved;
    /**
     * Cleared in onDestroyView, so cached entries do not outlive the fragment's view.
     */
    public HashMap viewCache;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment.
     */
    public final Handler handler = new Handler();

    public final void showDialog(DialogFragment dialogFragment, String str) {
        if (dialogFragment == null) {
            Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        }
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
        Dialog dialog = dialogFragment.getDialog();
        // Skips showing when this dialog instance is already visible or any fragment already holds
        // the tag, preventing stacked duplicates.
        if ((dialog == null || !dialog.isShowing()) && !hasFragment(str)) {
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        if (beginTransaction != null) {
                            FragmentTransaction add = beginTransaction.add(dialogFragment, str);
                            if (add != null) {
                                // commit throws IllegalStateException after the activity state is
                                // saved; such failures are logged below instead of crashing.
                                add.commit();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                RemoteLog.Companion.logThrowable(e);
            }
        }
    }

    public final void showProperty(AlertProperty alertProperty) {
        if (alertProperty == null) {
            Intrinsics.checkNotNullParameter(null, "property");
            throw null;
        }
        // The dialog's fragment tag comes from the property, so showing the same property twice is
        // blocked by hasFragment.
        showDialog(AlertDialogFactory.createDialog$default(AlertDialogFactory.shared, alertProperty, null, 2), alertProperty.tag);
    }

    public final void postOnUi(Function0<Unit> action) {
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "r");
            throw null;
        }
        // The function is wrapped in InvokeRunnable because Handler accepts only Runnable.
        this.handler.post(new InvokeRunnable(action));
    }

    public final void postOnUiDelayed(Function0<Unit> action, long delayMillis) {
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "r");
            throw null;
        }
        this.handler.postDelayed(new InvokeRunnable(action), delayMillis);
    }

    /**
     * Returns false when the fragment has no activity, because the lookup chain then yields null.
     */
    public final boolean hasFragment(String str) {
        Fragment fragment = null;
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                fragment = supportFragmentManager.findFragmentByTag(str);
            }
        }
        return fragment != null;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Default leaves back presses unconsumed; subclasses return true to stop the default back
     * action.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message from this handler.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void onResume() {
        super.onResume();
        this.stateSaved = false;
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "outState");
            throw null;
        }
        super.onSaveInstanceState(bundle);
        this.stateSaved = true;
    }

    public void onStart() {
        super.onStart();
        this.stateSaved = false;
    }

    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Focus in touch mode is needed so key events reach the OnKeyListener set below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new BackKeyListener(this));
    }

    public String toString() {
        return ObjectUtilsKt.simpleClassNameTag(this);
    }
}
