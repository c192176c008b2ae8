/*
 * Injects a MessageFragment's prefs field under Dagger's MembersInjector contract, with the Prefs
 * supplied by a Provider held in a final field.
 */
package com.bralavik.app.ui.home;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<Prefs> prefsProvider;

  public MessageFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MessageFragment> create(Provider<Prefs> prefsProvider) {
    return new MessageFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Every call resolves the provider again and passes the result to injectPrefs.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MessageFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
