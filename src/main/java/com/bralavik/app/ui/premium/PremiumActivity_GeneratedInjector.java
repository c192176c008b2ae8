/*
 * Declares the Hilt entry point installed in ActivityComponent through which PremiumActivity's
 * injected fields are set.
 */
package com.bralavik.app.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PremiumActivity_GeneratedInjector {
  /**
   * Gets the activity instance whose injected fields are to be filled.
   */
  void injectPremiumActivity(PremiumActivity premiumActivity);
}
