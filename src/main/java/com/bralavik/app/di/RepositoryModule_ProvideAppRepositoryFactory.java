/*
 * Gives Dagger an AppRepository. get() reads a FirebaseFirestore, a StorageReference and Prefs
 * from the three providers and passes them, in that order, to the static provideAppRepository.
 * That method calls RepositoryModule's method of the same name and rejects a null result.
 */
package com.bralavik.app.di;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;
import com.bralavik.app.firebase.AppRepository;
import com.bralavik.app.utils.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AppRepository from a FirebaseFirestore, a StorageReference and Prefs. Each get() pulls
 * all three providers and calls the module again, so any scoping lies outside this class.
 */
public final class RepositoryModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
  /**
   * Providers are kept rather than their values, so each get() asks them again.
   */
  private final Provider<FirebaseFirestore> databaseProvider;

  private final Provider<StorageReference> storageReferenceProvider;

  private final Provider<Prefs> prefsProvider;

  public RepositoryModule_ProvideAppRepositoryFactory(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<StorageReference> storageReferenceProvider, Provider<Prefs> prefsProvider) {
    this.databaseProvider = databaseProvider;
    this.storageReferenceProvider = storageReferenceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppRepository get() {
    // Arguments follow the module method's order. The two Firebase providers have different types,
    // so swapping them would not compile.
    return provideAppRepository(databaseProvider.get(), storageReferenceProvider.get(), prefsProvider.get());
  }

  /**
   * Same as the constructor: nothing is read from the providers here.
   */
  public static RepositoryModule_ProvideAppRepositoryFactory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<StorageReference> storageReferenceProvider, Provider<Prefs> prefsProvider) {
    return new RepositoryModule_ProvideAppRepositoryFactory(databaseProvider, storageReferenceProvider, prefsProvider);
  }

  /**
   * Static, so code that already holds the three values can build a repository without the
   * factory.
   */
  public static AppRepository provideAppRepository(FirebaseFirestore database,
      StorageReference storageReference, Prefs prefs) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppRepository(database, storageReference, prefs));
  }
}
