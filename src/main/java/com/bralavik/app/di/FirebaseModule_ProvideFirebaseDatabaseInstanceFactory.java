/*
 * Hands out the FirebaseDatabase object from FirebaseModule through a stateless factory; get and
 * the static provider both delegate to the module on every call, with no caching at this level.
 */
package com.bralavik.app.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseDatabaseInstanceFactory implements Factory<FirebaseDatabase> {
  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDatabaseInstance();
  }

  public static FirebaseModule_ProvideFirebaseDatabaseInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDatabase provideFirebaseDatabaseInstance() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseDatabaseInstance());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create touches this holder class, then reused by every later call.
     */
    private static final FirebaseModule_ProvideFirebaseDatabaseInstanceFactory INSTANCE = new FirebaseModule_ProvideFirebaseDatabaseInstanceFactory();
  }
}
