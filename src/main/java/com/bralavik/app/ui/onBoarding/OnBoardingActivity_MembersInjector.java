/*
 * Sets the prefs field of an OnBoardingActivity: injectMembers fetches one Prefs from the provider
 * passed to create or the constructor and passes it to the static injectPrefs, which writes the
 * field.
 */
package com.bralavik.app.ui.onBoarding;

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
public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  // Called once per injectMembers call; whether each call yields the same Prefs depends on the
  // binding's scope.
  private final Provider<Prefs> prefsProvider;

  public OnBoardingActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(Provider<Prefs> prefsProvider) {
    return new OnBoardingActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  // Static so a caller already holding a Prefs can set it without a provider; the direct write
  // needs prefs to be non-private and performs no null check.
  @InjectedFieldSignature("com.bralavik.app.ui.onBoarding.OnBoardingActivity.prefs")
  public static void injectPrefs(OnBoardingActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
