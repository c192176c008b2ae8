/*
 * Supplies SosViewModel instances, which need no dependencies, so one shared factory instance
 * serves every caller.
 */
package com.bralavik.app.ui.home.viewModels;

import dagger.internal.Factory;

public final class SosViewModel_Factory implements Factory<SosViewModel> {
  @Override
  public SosViewModel get() {
    return newInstance();
  }

  public static SosViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SosViewModel newInstance() {
    return new SosViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on first access, with thread safety from class initialization.
     */
    private static final SosViewModel_Factory INSTANCE = new SosViewModel_Factory();
  }
}
