/*
 * Handles data-management actions using a network flag and an alert builder. Account deletion
 * opens the delete activity only when connected and otherwise shows a connection-lost alert.
 * Screen tracking logs a fixed event name.
 */
package app.ui.datamanagement;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.network.ConnectivityStatus;
import app.ui.BaseFragment;
import app.ui.common.Flag;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.screens.datamanagment.gdpr.DeleteDataActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DataManagementPresenterImpl
  extends DataManagementPresenter
{
  public final Flag networkState;
  public final AlertPropertyMaker resources;
  
  /**
   * networkState is later cast to ConnectivityStatus, so a Flag of another type fails at the first
   * connectivity check.
   */
  public DataManagementPresenterImpl(Flag paramFlag, Provider paramProvider)
  {
    if (paramFlag == null)
    {
      Intrinsics.checkNotNullParameter(null, "networkStateProvider");
      throw null;
    }
    if (paramProvider != null)
    {
      networkState = paramFlag;
      resources = new AlertPropertyMaker(paramProvider);
      return;
    }
    Intrinsics.checkNotNullParameter(null, "resourcesProvider");
    throw null;
  }
  
  public void onDeleteAccount()
  {
    // With no attached view while online nothing happens; the error alert is only for the offline
    // case.
    if (((ConnectivityStatus)networkState).isConnected())
    {
      DataManagementView localView = getView();
      if (localView != null) {
        app.extensions.Extensions.startActivity((DataManagementFragment)localView, DeleteDataActivity.class, false);
      }
    }
    else
    {
      showNetworkError();
    }
  }
  
  public void onRequestPersonalData() {}
  
  /**
   * Shared with GdprSwitchListener; it shows nothing when no view is attached.
   */
  public final void showNetworkError()
  {
    DataManagementView localView = getView();
    if (localView != null)
    {
      AlertProperty localAlertProperty = resources.makeConnectionLost(false);
      ((BaseFragment)localView).showProperty(localAlertProperty);
    }
  }
  
  public void trackScreen()
  {
    EventLogger localEventLogger = LoggerHolder.primaryLogger;
    if (localEventLogger != null)
    {
      localEventLogger.logEvent("SH_DATA_MANAGEMENT", new Pair[0]);
      return;
    }
    // An unset primaryLogger throws rather than skipping the event.
    Intrinsics.throwUninitializedPropertyAccessException("simplified");
    throw null;
  }
}
