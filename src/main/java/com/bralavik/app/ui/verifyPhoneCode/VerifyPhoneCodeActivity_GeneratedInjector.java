/*
 * Declares the Hilt entry point installed in ActivityComponent that lets the activity component
 * inject VerifyPhoneCodeActivity's fields.
 */
package com.bralavik.app.ui.verifyPhoneCode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerifyPhoneCodeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VerifyPhoneCodeActivity_GeneratedInjector {
  /**
   * Takes the activity instance whose injected fields are to be set.
   */
  void injectVerifyPhoneCodeActivity(VerifyPhoneCodeActivity verifyPhoneCodeActivity);
}
