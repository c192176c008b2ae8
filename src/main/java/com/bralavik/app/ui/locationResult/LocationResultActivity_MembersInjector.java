/*
 * Sets the prefs field of a LocationResultActivity: create wraps a Provider, and injectMembers
 * takes one Prefs from it per call and hands it to injectPrefs, which does the plain field write.
 */
package com.bralavik.app.ui.locationResult;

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
public final class LocationResultActivity_MembersInjector implements MembersInjector<LocationResultActivity> {
  // Read again on every injectMembers call, so whether activities share one Prefs depends on how
  // that binding is scoped.
  private final Provider<Prefs> prefsProvider;

  public LocationResultActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LocationResultActivity> create(Provider<Prefs> prefsProvider) {
    return new LocationResultActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LocationResultActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  // Assigns the field directly, so prefs must not be private; neither argument is null-checked,
  // and a null Prefs would simply be stored.
  @InjectedFieldSignature("com.bralavik.app.ui.locationResult.LocationResultActivity.prefs")
  public static void injectPrefs(LocationResultActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
