/*
 * Fills the congratulation screen's day and minute counters and logs which variant of the screen
 * was shown. showCongratulation picks a screen name from the step state and stores it in
 * screenName. It then writes the counts into the attached fragment's text views, and trackScreen
 * later logs that stored name. trackScreen therefore has to run after showCongratulation, or it
 * throws because screenName is still unset.
 */
package app.congrat;

import android.widget.TextView;

import app.account.UserController;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.audio.playback.ui.StepState;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CongratulationPresenterImpl
  extends CongratulationPresenter
{
  public final UserController repository;
  public String screenName;
  
  public CongratulationPresenterImpl(Repository paramRepository)
  {
    // A null repository fails Kotlin's parameter check, which throws, so the throw null after it
    // is never reached.
    if (paramRepository != null)
    {
      repository = new UserController(paramRepository);
      return;
    }
    Intrinsics.checkNotNullParameter(null, "repository");
    throw null;
  }
  
  public void showCongratulation(StepState paramStepState, int paramInt, long paramLong)
  {
    // Null and COMPLETED_ALL both fall to the program-end name; only JUST_STARTED and ANOTHER_STEP
    // pick their own names.
    String str = "SH_AFTER_MEDITATION_END_PROGRAM";
    if (paramStepState != null) {
      switch (paramStepState)
      {
      case JUST_STARTED: 
        str = "SH_AFTER_MEDITATION_END_FIRST";
        break;
      case ANOTHER_STEP: 
        str = "SH_AFTER_MEDITATION_END_STEP";
        break;
      default:
        break;
      }
    }
    screenName = str;
    CongratulationView localCongratulationView = getView();
    // With no attached view only screenName is set, so tracking still works but nothing is drawn.
    if (localCongratulationView != null)
    {
      long minutes = app.util.Dates.millisToMinutes(paramLong);
      // The view is assumed to be the CongratFragment itself; any other CongratulationView
      // implementation would fail this cast.
      CongratFragment fragment = (CongratFragment)localCongratulationView;
      TextView localTextView = (TextView)fragment._$_findCachedViewById(ViewIds.daysCount);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "daysCount");
      localTextView.setText(String.valueOf(paramInt));
      localTextView = (TextView)fragment._$_findCachedViewById(ViewIds.dayUnits);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "dayUnits");
      // The plural form follows the day count, for example 1 selects the singular label and 5 the
      // plural one in English.
      localTextView.setText((CharSequence)fragment.getResources().getQuantityString(R.plurals.congratulation_days_in_a_row_label, paramInt));
      localTextView = (TextView)fragment._$_findCachedViewById(ViewIds.minutesCount);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "minutesCount");
      localTextView.setText(String.valueOf(minutes));
      localTextView = (TextView)fragment._$_findCachedViewById(ViewIds.minuteUnits);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "minuteUnits");
      // The minute count is narrowed to int only for plural selection; the displayed number uses
      // the full long value.
      localTextView.setText((CharSequence)fragment.getResources().getQuantityString(R.plurals.congratulation_mindful_minutes_label, (int)minutes));
    }
  }
  
  public void trackScreen()
  {
    // An unset primaryLogger throws an uninitialized-property error instead of skipping the event.
    EventLogger eventLogger = LoggerHolder.primaryLogger;
    if (eventLogger != null)
    {
      // screenName is assigned only by showCongratulation, so calling trackScreen first ends in
      // the throw below.
      String str = screenName;
      if (str != null)
      {
        eventLogger.logEvent(str, new Pair[0]);
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("screenName");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("simplified");
    throw null;
  }
}
