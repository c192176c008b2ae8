/*
 * Sets the prefs field of a PremiumActivity: injectMembers asks the stored provider for a Prefs
 * and forwards it to injectPrefs, which writes it straight into the activity's field.
 */
package com.bralavik.app.ui.premium;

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
public final class PremiumActivity_MembersInjector implements MembersInjector<PremiumActivity> {
  // Queried on every injectMembers call, so reuse of one Prefs across activities depends on how
  // that binding is scoped.
  private final Provider<Prefs> prefsProvider;

  public PremiumActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PremiumActivity> create(Provider<Prefs> prefsProvider) {
    return new PremiumActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PremiumActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  // A plain field assignment, so prefs must stay non-private; a null instance throws
  // NullPointerException, while a null Prefs is stored.
  @InjectedFieldSignature("com.bralavik.app.ui.premium.PremiumActivity.prefs")
  public static void injectPrefs(PremiumActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
