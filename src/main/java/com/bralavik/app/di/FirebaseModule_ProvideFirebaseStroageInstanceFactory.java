/*
 * Supplies a Firebase StorageReference from FirebaseModule's provideFirebaseStroageInstance;
 * create always returns the single factory kept in InstanceHolder, and get simply forwards to the
 * static method.
 */
package com.bralavik.app.di;

import com.google.firebase.storage.StorageReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseStroageInstanceFactory implements Factory<StorageReference> {
  @Override
  public StorageReference get() {
    return provideFirebaseStroageInstance();
  }

  public static FirebaseModule_ProvideFirebaseStroageInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorageReference provideFirebaseStroageInstance() {
    // Rejects a null StorageReference with an exception, so a value obtained through this path is
    // never null.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseStroageInstance());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseStroageInstanceFactory INSTANCE = new FirebaseModule_ProvideFirebaseStroageInstanceFactory();
  }
}
