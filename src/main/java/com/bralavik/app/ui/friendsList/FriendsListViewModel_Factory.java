/*
 * Builds FriendsListViewModel objects around an AppRepository supplied by a Dagger Provider.
 */
package com.bralavik.app.ui.friendsList;

import com.bralavik.app.firebase.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListViewModel_Factory implements Factory<FriendsListViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public FriendsListViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FriendsListViewModel get() {
    // Resolves the repository at each get, so every view model is built with whatever the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static FriendsListViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new FriendsListViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static FriendsListViewModel newInstance(AppRepository repository) {
    return new FriendsListViewModel(repository);
  }
}
