/*
 * Registers SosViewModel in Hilt's ViewModel lookup. KeyModule adds the class-name string to the
 * key set, and BindsModule files the instance in the map under that same key.
 */
package com.bralavik.app.ui.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SosViewModel_HiltModules {
  private SosViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the @StringKey text below exactly so both entries refer to one ViewModel.
      return "com.bralavik.app.ui.home.viewModels.SosViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger takes SosViewModel from its binding and widens it to ViewModel for the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.home.viewModels.SosViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SosViewModel vm);
  }
}
