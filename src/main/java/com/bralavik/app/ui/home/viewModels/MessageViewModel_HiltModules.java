/*
 * Hooks MessageViewModel into Hilt's ViewModel lookup. The class-name string goes into the key set
 * through KeyModule, and BindsModule places the instance in the map under that same string.
 */
package com.bralavik.app.ui.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageViewModel_HiltModules {
  private MessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the @StringKey value below so the two registrations match.
      return "com.bralavik.app.ui.home.viewModels.MessageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the existing MessageViewModel binding and exposes the result as a ViewModel in the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.home.viewModels.MessageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MessageViewModel vm);
  }
}
