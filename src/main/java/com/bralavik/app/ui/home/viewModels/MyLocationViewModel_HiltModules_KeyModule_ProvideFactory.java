/*
 * Exposes MyLocationViewModel's key-set provider as a Dagger Factory. Both get() and the static
 * provide return the string that KeyModule supplies.
 */
package com.bralavik.app.ui.home.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from the provider with an exception instead of passing it on.
    return Preconditions.checkNotNullFromProvides(MyLocationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the shared instance has no state and is created lazily, when create() is first
   * called.
   */
  private static final class InstanceHolder {
    private static final MyLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
