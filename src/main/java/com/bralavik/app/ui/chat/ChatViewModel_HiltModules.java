/*
 * Registers ChatViewModel with Hilt under its full class name: KeyModule supplies that name to the
 * key set and BindsModule binds the injected ChatViewModel as a ViewModel in the map.
 */
package com.bralavik.app.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bralavik.app.ui.chat.ChatViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming or moving ChatViewModel requires this key and the KeyModule string to change
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.bralavik.app.ui.chat.ChatViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChatViewModel vm);
  }
}
