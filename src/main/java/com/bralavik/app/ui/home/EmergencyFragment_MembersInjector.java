/*
 * Sets an EmergencyFragment's prefs field by way of Dagger's MembersInjector contract, drawing the
 * Prefs from a Provider kept in a final field.
 */
package com.bralavik.app.ui.home;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyFragment_MembersInjector implements MembersInjector<EmergencyFragment> {
  private final Provider<Prefs> prefsProvider;

  public EmergencyFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<EmergencyFragment> create(Provider<Prefs> prefsProvider) {
    return new EmergencyFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(EmergencyFragment instance) {
    // Each call performs its own provider lookup before injectPrefs writes the value.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(EmergencyFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
