/*
 * Hooks the acceptFriendsRequest FriendsViewModel into Hilt's view-model lookup; its key is the
 * full class name including the viewModel package, which keeps it apart from the other
 * FriendsViewModel in firebase.model.
 */
package com.bralavik.app.ui.acceptFriendsRequest.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FriendsViewModel_HiltModules {
  private FriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Contributes this name to the set marked HiltViewModelMap.KeySet; it must equal the
      // StringKey on binds below.
      return "com.bralavik.app.ui.acceptFriendsRequest.viewModel.FriendsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.acceptFriendsRequest.viewModel.FriendsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FriendsViewModel vm);
  }
}
