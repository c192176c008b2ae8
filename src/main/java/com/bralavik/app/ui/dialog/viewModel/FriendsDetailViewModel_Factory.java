/*
 * Supplies FriendsDetailViewModel objects that need no dependencies. get and newInstance each
 * build a fresh one, while create returns one shared factory.
 */
package com.bralavik.app.ui.dialog.viewModel;

import dagger.internal.Factory;

public final class FriendsDetailViewModel_Factory implements Factory<FriendsDetailViewModel> {
  @Override
  public FriendsDetailViewModel get() {
    return newInstance();
  }

  public static FriendsDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FriendsDetailViewModel newInstance() {
    return new FriendsDetailViewModel();
  }

  /**
   * Lazy holder: the shared factory is built when create first runs.
   */
  private static final class InstanceHolder {
    private static final FriendsDetailViewModel_Factory INSTANCE = new FriendsDetailViewModel_Factory();
  }
}
