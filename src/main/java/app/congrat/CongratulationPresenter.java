/*
 * Presenter contract for the congratulation screen: fill its counters from a step result, then log
 * which screen variant was shown.
 */
package app.congrat;

import app.audio.playback.ui.StepState;
import app.ui.WeakViewHolder;

public abstract class CongratulationPresenter
  extends WeakViewHolder<CongratulationView>
{
  public abstract void showCongratulation(StepState paramStepState, int paramInt, long paramLong);
  
  public abstract void trackScreen();
}
