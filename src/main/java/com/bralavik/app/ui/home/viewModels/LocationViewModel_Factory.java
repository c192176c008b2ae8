/*
 * Builds LocationViewModel instances for Dagger from an Application and a Geocoder. The factory
 * holds both providers from construction. Each get() asks them for current values and hands these,
 * in that order, to newInstance.
 */
package com.bralavik.app.ui.home.viewModels;

import android.app.Application;
import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<Geocoder> geocoderProvider;

  public LocationViewModel_Factory(Provider<Application> contextProvider,
      Provider<Geocoder> geocoderProvider) {
    this.contextProvider = contextProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public LocationViewModel get() {
    // The providers are asked again on every call, so whether two ViewModels share one Geocoder
    // depends on how that binding is scoped.
    return newInstance(contextProvider.get(), geocoderProvider.get());
  }

  public static LocationViewModel_Factory create(Provider<Application> contextProvider,
      Provider<Geocoder> geocoderProvider) {
    return new LocationViewModel_Factory(contextProvider, geocoderProvider);
  }

  /**
   * Static route that skips the providers, for callers that already hold both arguments.
   */
  public static LocationViewModel newInstance(Application context, Geocoder geocoder) {
    return new LocationViewModel(context, geocoder);
  }
}
