/*
 * Registers MyLocationViewModel for Hilt's ViewModel lookup. KeyModule contributes the class-name
 * string to the key set, and BindsModule stores the instance in the map under the identical key.
 */
package com.bralavik.app.ui.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyLocationViewModel_HiltModules {
  private MyLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must read the same as the @StringKey below, or the key-set entry would have no matching
      // map entry.
      return "com.bralavik.app.ui.home.viewModels.MyLocationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger takes MyLocationViewModel from its own binding and presents it to the map as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.home.viewModels.MyLocationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyLocationViewModel vm);
  }
}
