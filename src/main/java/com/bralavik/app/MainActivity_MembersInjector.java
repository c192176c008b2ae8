/*
 * Fills MainActivity's prefs field: injectMembers takes one Prefs from the provider on each call
 * and passes it to the static injectPrefs setter.
 */
package com.bralavik.app;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Prefs> prefsProvider;

  public MainActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Prefs> prefsProvider) {
    return new MainActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Being static, it can be called without an injector instance; it writes the field directly, so
   * prefs must be accessible from this package.
   */
  public static void injectPrefs(MainActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
