package com.ralvenix.puremind.android.dal;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Onboarding progress kept in UserConfig.tutorStep. 0 is a tutor not yet started, 1 the welcome
 * page, 2 the goal page, 3 the page after the tutor placement, and 100 the finished tutor.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({TutorStep.NOT_STARTED, TutorStep.WELCOME, TutorStep.GOAL, TutorStep.AFTER_TUTOR, TutorStep.COMPLETED})
public @interface TutorStep {
    int NOT_STARTED = 0;
    int WELCOME = 1;
    int GOAL = 2;
    int AFTER_TUTOR = 3;
    int COMPLETED = 100;
}
