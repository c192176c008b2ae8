/*
 * Hands out the FirebaseAuth object supplied by FirebaseModule; the factory has no state, so
 * create returns one shared instance held in a lazily loaded nested class.
 */
package com.bralavik.app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseAuthInstanceFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuthInstance();
  }

  public static FirebaseModule_ProvideFirebaseAuthInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuthInstance() {
    // Each call asks the module again; a null from it throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseAuthInstance());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseAuthInstanceFactory INSTANCE = new FirebaseModule_ProvideFirebaseAuthInstanceFactory();
  }
}
