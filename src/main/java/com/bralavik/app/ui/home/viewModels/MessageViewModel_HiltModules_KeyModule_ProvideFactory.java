/*
 * Wraps MessageViewModel's key-set provider as a Dagger Factory. get() and the static provide both
 * yield the string from KeyModule.provide.
 */
package com.bralavik.app.ui.home.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider returns null, so callers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(MessageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the one stateless instance is built on the first create() call, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
