/*
 * Sets App's prefs field from a Provider<Prefs>; create builds the injector, and injectMembers
 * reads the provider and delegates to injectPrefs.
 */
package com.bralavik.app;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Prefs> prefsProvider;

  public App_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<App> create(Provider<Prefs> prefsProvider) {
    return new App_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is read on every call, so whether App instances share one Prefs depends on how
    // that binding is scoped.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(App instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
