/*
 * Builds a ChatViewModel from three dependencies: an AppRepository, the Application and a
 * Geocoder. The factory holds one provider for each and resolves all three whenever get is called,
 * so each call yields a new view model with freshly requested dependencies.
 */
package com.bralavik.app.ui.chat;

import android.app.Application;
import android.location.Geocoder;

import com.bralavik.app.firebase.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<Application> contextProvider;

  private final Provider<Geocoder> geocoderProvider;

  public ChatViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<Application> contextProvider, Provider<Geocoder> geocoderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public ChatViewModel get() {
    // Arguments are resolved left to right, repository then Application then Geocoder, matching
    // the constructor's parameter order.
    return newInstance(repositoryProvider.get(), contextProvider.get(), geocoderProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<Application> contextProvider, Provider<Geocoder> geocoderProvider) {
    return new ChatViewModel_Factory(repositoryProvider, contextProvider, geocoderProvider);
  }

  /**
   * Lets a caller build the view model from ready objects, skipping the providers.
   */
  public static ChatViewModel newInstance(AppRepository repository, Application context,
      Geocoder geocoder) {
    return new ChatViewModel(repository, context, geocoder);
  }
}
