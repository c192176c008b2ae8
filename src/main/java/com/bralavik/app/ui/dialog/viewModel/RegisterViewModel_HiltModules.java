/*
 * Registers RegisterViewModel with Hilt's view-model lookup. BindsModule places it in a map under
 * its class name, and KeyModule adds the same name to a key set.
 */
package com.bralavik.app.ui.dialog.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule returns must stay identical, or lookups by key find
     * nothing.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.dialog.viewModel.RegisterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bralavik.app.ui.dialog.viewModel.RegisterViewModel";
    }
  }
}
