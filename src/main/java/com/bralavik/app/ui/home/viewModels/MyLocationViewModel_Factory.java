/*
 * Builds MyLocationViewModel instances for Dagger from a single repository provider. Each get()
 * resolves that provider and passes the result to newInstance.
 */
package com.bralavik.app.ui.home.viewModels;

import com.bralavik.app.firebase.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLocationViewModel_Factory implements Factory<MyLocationViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public MyLocationViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyLocationViewModel get() {
    // The repository is fetched per call, so sharing depends on how AppRepository is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static MyLocationViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new MyLocationViewModel_Factory(repositoryProvider);
  }

  /**
   * Static constructor path for callers that already have a repository.
   */
  public static MyLocationViewModel newInstance(AppRepository repository) {
    return new MyLocationViewModel(repository);
  }
}
