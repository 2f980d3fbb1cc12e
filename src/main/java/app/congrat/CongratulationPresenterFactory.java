package app.congrat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CongratulationPresenterFactory
  extends Lambda
  implements Function0
{
  public final CongratFragment fragment;
  
  public CongratulationPresenterFactory(CongratFragment paramCongratFragment)
  {
    super(0);
    fragment = paramCongratFragment;
  }
  
  /**
   * Builds a new presenter on each call, using the fragment's repository at that moment.
   */
  public Object invoke()
  {
    return new CongratulationPresenterImpl(CongratFragment.getRepository(fragment));
  }
}
