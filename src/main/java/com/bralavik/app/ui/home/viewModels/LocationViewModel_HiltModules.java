/*
 * Makes LocationViewModel reachable through Hilt's ViewModel lookup. The key set gets its
 * class-name string from KeyModule, and BindsModule maps the identical string to the instance.
 */
package com.bralavik.app.ui.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationViewModel_HiltModules {
  private LocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal and the @StringKey below are the same text, so the set entry and the map
      // entry refer to one ViewModel.
      return "com.bralavik.app.ui.home.viewModels.LocationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger builds the LocationViewModel through its own binding and widens it to ViewModel for
     * the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.home.viewModels.LocationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LocationViewModel vm);
  }
}
