/*
 * Sets a FriendsListActivity's prefs field through Dagger's MembersInjector contract, taking each
 * Prefs from the stored Provider.
 */
package com.bralavik.app.ui.friendsList;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsListActivity_MembersInjector implements MembersInjector<FriendsListActivity> {
  private final Provider<Prefs> prefsProvider;

  public FriendsListActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<FriendsListActivity> create(Provider<Prefs> prefsProvider) {
    return new FriendsListActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(FriendsListActivity instance) {
    // Makes one provider lookup per call, then injectPrefs writes the result.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(FriendsListActivity instance, Prefs prefs) {
    // Plain assignment, so the field must be reachable from this package.
    instance.prefs = prefs;
  }
}
