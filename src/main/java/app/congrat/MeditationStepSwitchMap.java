/*
 * Lookup table from each StepState ordinal to a 1-based case number, filled once when the class
 * loads.
 */
package app.congrat;

import app.audio.playback.ui.StepState;

// Maps StepState ordinals to switch case numbers
public final class MeditationStepSwitchMap
{
  /**
   * Sized to all StepState values; any state not assigned below keeps 0.
   */
  public static final int[] WhenMappings = new int[StepState.values().length];
  
  static
  {
    WhenMappings[StepState.JUST_STARTED.ordinal()] = 1;
    WhenMappings[StepState.ANOTHER_STEP.ordinal()] = 2;
    WhenMappings[StepState.COMPLETED_ALL.ordinal()] = 3;
  }
}
