/*
 * A zero-argument Kotlin function that builds a congratulation presenter backed by the repository
 * its fragment exposes. Each invoke creates a new presenter instance.
 */
package app.congrat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CongratulationPresenterFactory
  extends Lambda<CongratulationPresenter>
  implements Function0<CongratulationPresenter>
{
  public final CongratFragment fragment;
  
  public CongratulationPresenterFactory(CongratFragment paramCongratFragment)
  {
    super(0);
    fragment = paramCongratFragment;
  }
  
  public CongratulationPresenter invoke()
  {
    return new CongratulationPresenterImpl(fragment.getRepository());
  }
}
