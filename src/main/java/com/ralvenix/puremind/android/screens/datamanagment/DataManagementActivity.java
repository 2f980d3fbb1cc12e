/*
 * Hosts the data management fragment and sends alert-dialog callbacks to that fragment's
 * presenter. Each callback first checks that the current content fragment is a
 * DataManagementFragment and does nothing if it is not, so a callback that arrives while another
 * fragment is shown is ignored.
 */
package com.ralvenix.puremind.android.screens.datamanagment;

import androidx.fragment.app.Fragment;

import app.ui.datamanagement.DataManagementFragment;
import app.ui.datamanagement.DataManagementPresenterImpl;

import com.ralvenix.puremind.android.dialogs.AlertDialogFragment;
import com.ralvenix.puremind.android.screens.FragmentHolderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DataManagementActivity extends FragmentHolderActivity implements AlertDialogFragment.ButtonListener {
    @Override
    public DataManagementFragment createContentFragment() {
        return DataManagementFragment.Companion.newInstance();
    }

    @Override
    public void onButtonClicked(AlertDialogFragment.ButtonProperty buttonProperty) {
        // A null argument throws through the Kotlin parameter check, so the throw null after it is
        // never reached.
        if (buttonProperty == null) {
            Intrinsics.checkNotNullParameter(buttonProperty, "buttonProperty");
            throw null;
        }
        DataManagementFragment dataFragment = null;
        Fragment contentFragment = getContentFragment();
        if (contentFragment instanceof DataManagementFragment) {
            dataFragment = (DataManagementFragment) contentFragment;
        }
        DataManagementFragment f = dataFragment;
        if (f != null) {
            int buttonType = buttonProperty.getButtonType();
            // Button type 1 requests personal data, type 13 deletes the account, and any other
            // type is ignored. The delete branch casts the presenter to
            // DataManagementPresenterImpl, which throws ClassCastException for any other presenter
            // type.
            if (buttonType == 1) {
                f.getPresenter().onRequestPersonalData();
            } else if (buttonType == 13) {
                ((DataManagementPresenterImpl) f.getPresenter()).onDeleteAccount();
            }
        }
    }

    @Override
    public void onCancel() {
        DataManagementFragment dataFragment = null;
        Fragment contentFragment = getContentFragment();
        if (contentFragment instanceof DataManagementFragment) {
            dataFragment = (DataManagementFragment) contentFragment;
        }
        DataManagementFragment f = dataFragment;
        if (f != null) {
            f.getPresenter().onRequestPersonalData();
        }
    }
}
