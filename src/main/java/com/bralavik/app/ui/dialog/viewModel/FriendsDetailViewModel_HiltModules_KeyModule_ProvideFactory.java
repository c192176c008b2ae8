/*
 * Exposes KeyModule.provide as a Dagger Factory of String, served by one shared factory instance.
 */
package com.bralavik.app.ui.dialog.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so no null enters the key set.
    return Preconditions.checkNotNullFromProvides(FriendsDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of create.
     */
    private static final FriendsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
