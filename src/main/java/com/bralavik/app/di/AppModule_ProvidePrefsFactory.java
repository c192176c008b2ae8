/*
 * Builds a Prefs from the Application: get resolves the Application through contextProvider on
 * every call and passes it to AppModule's providePrefs, with no caching here.
 */
package com.bralavik.app.di;

import android.app.Application;

import com.bralavik.app.utils.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final Provider<Application> contextProvider;

  public AppModule_ProvidePrefsFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    return providePrefs(contextProvider.get());
  }

  public static AppModule_ProvidePrefsFactory create(Provider<Application> contextProvider) {
    return new AppModule_ProvidePrefsFactory(contextProvider);
  }

  public static Prefs providePrefs(Application context) {
    // A null result from the module fails here with an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrefs(context));
  }
}
