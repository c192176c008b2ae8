/*
 * Creates MessageViewModel instances from three injected sources: the app repository, the
 * Application and a Geocoder. The constructor stores the providers. Each get() then resolves all
 * three and passes them through newInstance in the order repository, context, geocoder, which
 * matches the MessageViewModel constructor.
 */
package com.bralavik.app.ui.home.viewModels;

import android.app.Application;
import android.location.Geocoder;

import com.bralavik.app.firebase.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<Application> contextProvider;

  private final Provider<Geocoder> geocoderProvider;

  public MessageViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<Application> contextProvider, Provider<Geocoder> geocoderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public MessageViewModel get() {
    // Resolution happens per call, so every ViewModel this produces receives whatever the bindings
    // currently yield.
    return newInstance(repositoryProvider.get(), contextProvider.get(), geocoderProvider.get());
  }

  public static MessageViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<Application> contextProvider, Provider<Geocoder> geocoderProvider) {
    return new MessageViewModel_Factory(repositoryProvider, contextProvider, geocoderProvider);
  }

  /**
   * Direct construction without providers. The argument order must stay aligned with the
   * constructor it forwards to.
   */
  public static MessageViewModel newInstance(AppRepository repository, Application context,
      Geocoder geocoder) {
    return new MessageViewModel(repository, context, geocoder);
  }
}
