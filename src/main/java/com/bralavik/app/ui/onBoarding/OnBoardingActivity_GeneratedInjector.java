/*
 * Declares the Hilt entry point installed in ActivityComponent that lets the activity component
 * inject OnBoardingActivity's fields.
 */
package com.bralavik.app.ui.onBoarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnBoardingActivity_GeneratedInjector {
  /**
   * Takes the activity instance whose injected fields get filled.
   */
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
