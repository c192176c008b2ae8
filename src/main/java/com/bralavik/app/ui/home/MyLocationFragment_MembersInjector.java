/*
 * Populates a MyLocationFragment's prefs field via Dagger's MembersInjector contract, getting the
 * Prefs from a Provider stored at construction.
 */
package com.bralavik.app.ui.home;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLocationFragment_MembersInjector implements MembersInjector<MyLocationFragment> {
  private final Provider<Prefs> prefsProvider;

  public MyLocationFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MyLocationFragment> create(Provider<Prefs> prefsProvider) {
    return new MyLocationFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MyLocationFragment instance) {
    // The provider is queried on each call, and injectPrefs then assigns its value to the field.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MyLocationFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
