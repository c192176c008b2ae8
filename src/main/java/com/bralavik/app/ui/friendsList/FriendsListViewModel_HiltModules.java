/*
 * Registers FriendsListViewModel with Hilt's view-model lookup. BindsModule binds it into a map
 * keyed by its class name, and KeyModule contributes that name to a key set.
 */
package com.bralavik.app.ui.friendsList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FriendsListViewModel_HiltModules {
  private FriendsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.friendsList.FriendsListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FriendsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, or the key set and the map will
      // not line up.
      return "com.bralavik.app.ui.friendsList.FriendsListViewModel";
    }
  }
}
