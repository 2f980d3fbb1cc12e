/*
 * A zero-argument Kotlin function, shared as one instance, that builds a data-management presenter
 * from a fresh connectivity checker and drawable resolver. The fragment's lazy delegate calls it
 * once per fragment.
 */
package app.ui.datamanagement;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataManagementPresenterFactory
  extends Lambda
  implements Function0
{
  public static final DataManagementPresenterFactory INSTANCE = new DataManagementPresenterFactory();
  
  public DataManagementPresenterFactory()
  {
    super(0);
  }
  
  public Object invoke()
  {
    return new DataManagementPresenterImpl(new ConnectivityStatus(), new DrawableResolver());
  }
}
