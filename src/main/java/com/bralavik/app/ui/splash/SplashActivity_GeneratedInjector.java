/*
 * Declares the Hilt entry point installed in ActivityComponent through which SplashActivity's
 * injected fields are set.
 */
package com.bralavik.app.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
  /**
   * Receives the activity instance whose injected fields are to be filled.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
