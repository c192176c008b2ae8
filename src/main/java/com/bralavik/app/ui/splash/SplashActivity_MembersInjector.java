/*
 * Sets the prefs field of a SplashActivity: injectMembers takes a Prefs from the provider given to
 * create and passes it to the static injectPrefs, which assigns it to the activity.
 */
package com.bralavik.app.ui.splash;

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
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // Asked for a Prefs on every injectMembers call, so sharing across calls depends on how that
  // binding is scoped.
  private final Provider<Prefs> prefsProvider;

  public SplashActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Prefs> prefsProvider) {
    return new SplashActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  // A direct field assignment, so prefs has to be non-private; a null instance throws
  // NullPointerException, and a null Prefs is stored unchanged.
  @InjectedFieldSignature("com.bralavik.app.ui.splash.SplashActivity.prefs")
  public static void injectPrefs(SplashActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
