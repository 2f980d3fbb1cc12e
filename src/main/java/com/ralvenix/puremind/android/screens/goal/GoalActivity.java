/*
 * Hosts a GoalFragment supplied by a configurator that GoalActivityFactory builds lazily. The
 * static block registers a Kotlin property reference for configurator and keeps it in
 * propertyRefs. accessGetRepository gives static access to the activity's repository.
 */
package com.ralvenix.puremind.android.screens.goal;

import kotlin.LazyKt;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.FragmentHolderActivity;
import app.goal.view.GoalActivityFactory;
import app.goal.view.GoalFragment;
import onboarding.pager.OnboardingVariant;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GoalActivity extends FragmentHolderActivity {

  public static final KProperty[] propertyRefs;

  /**
   * The factory receives this activity. Under Kotlin lazy semantics it runs only on the first
   * getValue call, which happens in createContentFragment, not at construction.
   */
  public final Lazy configurator =
      LazyKt.lazy(new GoalActivityFactory(
          this));

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl configuratorReference =
        new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GoalActivity.class), "configurator",
            "getConfigurator()Lcom/ralvenix/puremind/android/screens/tutor/simple/SimpleTutorConfigurator;");
    Reflection.property1(configuratorReference);
    properties[0] = configuratorReference;
    propertyRefs = properties;
  }

  public static final Repository accessGetRepository(GoalActivity activity) {
    return activity.getRepository();
  }

  @Override
  public GoalFragment createContentFragment() {
    // The lazy value is cast to OnboardingVariant, and its stepScreen result becomes the content
    // fragment.
    return ((OnboardingVariant) this.configurator.getValue()).stepScreen();
  }
}
