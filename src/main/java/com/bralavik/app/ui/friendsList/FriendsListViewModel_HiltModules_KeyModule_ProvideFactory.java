/*
 * Exposes KeyModule.provide as a Dagger Factory of String, with create always returning one shared
 * instance.
 */
package com.bralavik.app.ui.friendsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an error if the module method yields null instead of letting null reach the key set.
    return Preconditions.checkNotNullFromProvides(FriendsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FriendsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
