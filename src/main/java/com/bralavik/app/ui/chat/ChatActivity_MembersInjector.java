/*
 * Fills ChatActivity's prefs field: injectMembers resolves a Prefs from prefsProvider and passes
 * it to the static injectPrefs, which writes the field directly.
 */
package com.bralavik.app.ui.chat;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<Prefs> prefsProvider;

  public ChatActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<Prefs> prefsProvider) {
    return new ChatActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ChatActivity instance, Prefs prefs) {
    // Plain field assignment, so prefs must be visible outside the class and stays unset until
    // injection runs.
    instance.prefs = prefs;
  }
}
