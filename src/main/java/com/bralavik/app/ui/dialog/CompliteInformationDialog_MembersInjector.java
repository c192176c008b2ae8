/*
 * Fills the prefs field of a CompliteInformationDialog through Dagger's MembersInjector contract.
 * The Prefs comes from a Provider that the injector keeps for its whole lifetime.
 */
package com.bralavik.app.ui.dialog;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompliteInformationDialog_MembersInjector implements MembersInjector<CompliteInformationDialog> {
  private final Provider<Prefs> prefsProvider;

  public CompliteInformationDialog_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CompliteInformationDialog> create(Provider<Prefs> prefsProvider) {
    return new CompliteInformationDialog_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CompliteInformationDialog instance) {
    // Asks the provider anew on every call, so whether calls share one Prefs depends on how it is
    // bound.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(CompliteInformationDialog instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
