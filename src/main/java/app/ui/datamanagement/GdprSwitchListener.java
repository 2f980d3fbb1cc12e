/*
 * Reacts to the GDPR consent switch on the data-management screen. Turning it on does nothing.
 * Turning it off while connected logs an alert event and shows a cancelable dialog offering
 * contact support or cancel, and turning it off while offline shows the connection-lost alert. In
 * both cases the switch is forced back on, so it never stays off.
 */
package app.ui.datamanagement;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.network.ConnectivityStatus;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dialogs.AlertDialogFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GdprSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final DataManagementFragment $this_apply;
  
  public GdprSwitchListener(DataManagementFragment paramDataManagementFragment)
  {
    $this_apply = paramDataManagementFragment;
  }
  
  // Switching off asks for confirmation; the switch itself is turned back on
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // setChecked(true) below fires this listener again with true, which skips this block, so the
    // re-check does not loop.
    if (!paramBoolean)
    {
      // The presenter is reached through the fragment's accessor and cast to the implementation so
      // its network flag can be read.
      DataManagementPresenterImpl localPresenter = (DataManagementPresenterImpl)DataManagementFragment.access$getPresenter($this_apply);
      if (((ConnectivityStatus)localPresenter.networkState).isConnected())
      {
        EventLogger localEventLogger = LoggerHolder.primaryLogger;
        if (localEventLogger == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("simplified");
          throw null;
        }
        // Logged before the view check, so the event is recorded even when no view is attached and
        // no dialog appears.
        localEventLogger.logEvent("SH_GDPR_ALERT", new Pair[0]);
        DataManagementView localView = localPresenter.getView();
        if (localView != null)
        {
          DataManagementFragment localFragment = (DataManagementFragment)localView;
          Bundle localBundle = new Bundle();
          CharSequence localCharSequence = localFragment.getText(R.string.gdpr_alert_text);
          Intrinsics.checkExpressionValueIsNotNull(localCharSequence, "getText(R.string.gdpr_alert_text)");
          localBundle.putCharSequence(AlertDialogFragment.DESCRIPTION, localCharSequence);
          localBundle.putInt(AlertDialogFragment.BUTTON_LAYOUT_ORIENTATION, 0);
          // Both flags are true, so the dialog can be dismissed with back or a tap outside it.
          localBundle.putBoolean(AlertDialogFragment.IS_CANCELABLE, true);
          localBundle.putBoolean(AlertDialogFragment.CANCELED_ON_TOUCH_OUTSIDE, true);
          // Two buttons are listed, contact support first and cancel second.
          ArrayList localArrayList = kotlin.collections.CollectionsKt.arrayListOf(new AlertDialogFragment.ButtonProperty[] { new AlertDialogFragment.ButtonProperty(13, null, R.string.gdpr_alert_contact_support, false), new AlertDialogFragment.ButtonProperty(1, R.string.gdpr_alert_cancel) });
          localBundle.putParcelableArrayList(AlertDialogFragment.BUTTONS, new ArrayList(localArrayList));
          FragmentActivity localActivity = localFragment.getActivity();
          // Button clicks reach the host activity only if it implements ButtonListener; otherwise
          // no resolver is stored and the dialog is shown without one.
          AlertDialogFragment.ButtonListener localListener = (AlertDialogFragment.ButtonListener)(localActivity instanceof AlertDialogFragment.ButtonListener ? localActivity : null);
          if (localListener != null) {
            localBundle.putSerializable(AlertDialogFragment.RESOLVER, new AlertDialogFragment.ListenerResolverImpl(localListener));
          }
          AlertDialogFragment localDialog = AlertDialogFragment.FACTORY.newInstance(localBundle);
          // The fixed tag identifies this dialog in the fragment manager.
          localFragment.showDialog(localDialog, "DataManagementFragment.GDPR_ALERT");
        }
      }
      else
      {
        // Offline, no event is logged and the connection-lost alert is shown instead of the
        // dialog.
        localPresenter.showNetworkError();
      }
      Intrinsics.checkExpressionValueIsNotNull(paramCompoundButton, "buttonView");
      // Runs on both the online and the offline path.
      paramCompoundButton.setChecked(true);
    }
  }
}
