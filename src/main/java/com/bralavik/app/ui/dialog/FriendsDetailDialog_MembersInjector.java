/*
 * Fills the prefs field of a FriendsDetailDialog through Dagger's MembersInjector contract,
 * pulling the Prefs from a Provider.
 */
package com.bralavik.app.ui.dialog;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsDetailDialog_MembersInjector implements MembersInjector<FriendsDetailDialog> {
  private final Provider<Prefs> prefsProvider;

  public FriendsDetailDialog_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<FriendsDetailDialog> create(Provider<Prefs> prefsProvider) {
    return new FriendsDetailDialog_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(FriendsDetailDialog instance) {
    // Resolves the provider on each call and hands the value to injectPrefs.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(FriendsDetailDialog instance, Prefs prefs) {
    // This is a direct field write, so prefs must stay visible to this package.
    instance.prefs = prefs;
  }
}
