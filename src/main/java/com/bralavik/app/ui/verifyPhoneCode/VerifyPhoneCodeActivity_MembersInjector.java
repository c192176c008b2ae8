/*
 * Sets the prefs field of a VerifyPhoneCodeActivity: create or the constructor stores a Provider,
 * and injectMembers fetches one Prefs from it per call and hands it to injectPrefs, which does the
 * plain field write.
 */
package com.bralavik.app.ui.verifyPhoneCode;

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
public final class VerifyPhoneCodeActivity_MembersInjector implements MembersInjector<VerifyPhoneCodeActivity> {
  // Read on every injectMembers call; whether each activity gets the same Prefs depends on how
  // that binding is scoped.
  private final Provider<Prefs> prefsProvider;

  public VerifyPhoneCodeActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<VerifyPhoneCodeActivity> create(Provider<Prefs> prefsProvider) {
    return new VerifyPhoneCodeActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneCodeActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  // Static so the field can be set with a Prefs already in hand; the direct write requires prefs
  // to be non-private and does no null check.
  @InjectedFieldSignature("com.bralavik.app.ui.verifyPhoneCode.VerifyPhoneCodeActivity.prefs")
  public static void injectPrefs(VerifyPhoneCodeActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
