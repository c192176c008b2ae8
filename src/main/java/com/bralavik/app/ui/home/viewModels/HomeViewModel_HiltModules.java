/*
 * Registers HomeViewModel with Hilt's ViewModel lookup. KeyModule adds the class-name string to
 * the key set, and BindsModule files the built instance under that same string in the ViewModel
 * map, so the two entries pair up.
 */
package com.bralavik.app.ui.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bralavik.app.ui.home.viewModels.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding, not a provider: Dagger takes the HomeViewModel from its own binding and exposes
     * it only as a ViewModel under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.home.viewModels.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
