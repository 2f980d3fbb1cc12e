/*
 * Presenter contract for the data-management screen: delete the account, request personal data,
 * and log the screen.
 */
package app.ui.datamanagement;

import app.ui.WeakViewHolder;

public abstract class DataManagementPresenter
  extends WeakViewHolder<DataManagementView>
{
  public abstract void onDeleteAccount();
  
  public abstract void onRequestPersonalData();
  
  public abstract void trackScreen();
}
