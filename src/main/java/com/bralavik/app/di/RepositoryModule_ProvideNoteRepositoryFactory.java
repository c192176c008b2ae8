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
public final class RepositoryModule_ProvideNoteRepositoryFactory implements Factory<AppRepository> {
  private final Provider<FirebaseFirestore> databaseProvider;

  private final Provider<StorageReference> storageReferenceProvider;

  private final Provider<Prefs> prefsProvider;

  public RepositoryModule_ProvideNoteRepositoryFactory(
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
    return provideNoteRepository(databaseProvider.get(), storageReferenceProvider.get(), prefsProvider.get());
  }

  public static RepositoryModule_ProvideNoteRepositoryFactory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<StorageReference> storageReferenceProvider, Provider<Prefs> prefsProvider) {
    return new RepositoryModule_ProvideNoteRepositoryFactory(databaseProvider, storageReferenceProvider, prefsProvider);
  }

  public static AppRepository provideNoteRepository(FirebaseFirestore database,
      StorageReference storageReference, Prefs prefs) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNoteRepository(database, storageReference, prefs));
  }
}
