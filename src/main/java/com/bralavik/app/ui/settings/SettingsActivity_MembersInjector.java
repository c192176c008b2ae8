/*
 * Sets the prefs field of a SettingsActivity: create or the constructor keeps a Provider, and
 * injectMembers pulls one Prefs from it per call and hands it to injectPrefs for the field write.
 */
package com.bralavik.app.ui.settings;

import com.bralavik.app.utils.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // Consulted on each injectMembers call; whether successive calls share one Prefs depends on that
  // binding's scope.
  private final Provider<Prefs> prefsProvider;

  public SettingsActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Prefs> prefsProvider) {
    return new SettingsActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  // Writes the field directly, so prefs must not be private; neither argument is checked for null
  // before the assignment.
  @InjectedFieldSignature("com.bralavik.app.ui.settings.SettingsActivity.prefs")
  public static void injectPrefs(SettingsActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
