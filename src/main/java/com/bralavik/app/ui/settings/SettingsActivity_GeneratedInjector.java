/*
 * Declares the Hilt entry point installed in ActivityComponent that lets the activity component
 * inject SettingsActivity's fields.
 */
package com.bralavik.app.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingsActivity_GeneratedInjector {
  /**
   * Takes the activity instance whose injected fields get filled.
   */
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
