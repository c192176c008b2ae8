/*
 * Writes a ProfileFragment's prefs field through Dagger's MembersInjector contract, using a Prefs
 * obtained from a Provider kept by the injector.
 */
package com.bralavik.app.ui.home;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Prefs> prefsProvider;

  public ProfileFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<Prefs> prefsProvider) {
    return new ProfileFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Queries the provider fresh for each injection and hands the result to injectPrefs.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ProfileFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
