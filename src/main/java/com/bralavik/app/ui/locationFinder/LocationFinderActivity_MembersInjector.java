/*
 * Fills the prefs field of a LocationFinderActivity. injectMembers fetches a Prefs from the held
 * provider and hands it to the static injectPrefs, which assigns the field directly.
 */
package com.bralavik.app.ui.locationFinder;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFinderActivity_MembersInjector implements MembersInjector<LocationFinderActivity> {
  private final Provider<Prefs> prefsProvider;

  public LocationFinderActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LocationFinderActivity> create(Provider<Prefs> prefsProvider) {
    return new LocationFinderActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LocationFinderActivity instance) {
    // The provider is queried on every injection, so each activity gets whatever the Prefs binding
    // yields at that moment.
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes the field directly, so prefs must be visible from this package and not private.
   */
  public static void injectPrefs(LocationFinderActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
