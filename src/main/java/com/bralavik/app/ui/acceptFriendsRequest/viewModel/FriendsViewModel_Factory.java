/*
 * Creates the acceptFriendsRequest FriendsViewModel from an AppRepository; create wraps a
 * repository provider, and get resolves it then calls newInstance, so each get returns a fresh
 * view model.
 */
package com.bralavik.app.ui.acceptFriendsRequest.viewModel;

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
    // The repository is fetched at call time, not at construction, so any scoping is left to the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static FriendsViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new FriendsViewModel_Factory(repositoryProvider);
  }

  public static FriendsViewModel newInstance(AppRepository repository) {
    return new FriendsViewModel(repository);
  }
}
