/*
 * Registers FriendsDetailViewModel with Hilt's view-model lookup. BindsModule puts it in a map
 * under its class name, and KeyModule adds that same name to a key set.
 */
package com.bralavik.app.ui.dialog.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FriendsDetailViewModel_HiltModules {
  private FriendsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.dialog.viewModel.FriendsDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FriendsDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule character for character, or the key set and the
      // map will not match.
      return "com.bralavik.app.ui.dialog.viewModel.FriendsDetailViewModel";
    }
  }
}
