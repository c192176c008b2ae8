/*
 * Registers FriendsViewModel with Hilt's view-model lookup under its fully qualified class name:
 * KeyModule adds that name to the key set and BindsModule maps the same name to the ViewModel.
 */
package com.bralavik.app.firebase.model;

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
      return "com.bralavik.app.firebase.model.FriendsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string KeyModule returns, or the key set and the map would name
     * different entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.firebase.model.FriendsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FriendsViewModel vm);
  }
}
