/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which the activity
 * component injects LocationResultActivity's fields.
 */
package com.bralavik.app.ui.locationResult;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocationResultActivity_GeneratedInjector {
  /**
   * Receives the live activity instance whose injected fields are to be set.
   */
  void injectLocationResultActivity(LocationResultActivity locationResultActivity);
}
