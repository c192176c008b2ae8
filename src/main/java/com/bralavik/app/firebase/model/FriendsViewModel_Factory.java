/*
 * Constructs a FriendsViewModel around an AppRepository taken from repositoryProvider; get asks
 * the provider each time, so every call yields a new view model, while newInstance lets a caller
 * pass the repository directly.
 */
package com.bralavik.app.firebase.model;

import com.bralavik.app.firebase.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsViewModel_Factory implements Factory<FriendsViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public FriendsViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FriendsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FriendsViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new FriendsViewModel_Factory(repositoryProvider);
  }

  public static FriendsViewModel newInstance(AppRepository repository) {
    return new FriendsViewModel(repository);
  }
}
