/*
 * Binds the AppRepository interface to AppRepositoryImp as a singleton, wiring in the Firestore
 * instance, the rooted StorageReference and Prefs provided by the other modules.
 */
package com.bralavik.app.di

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageReference
import com.bralavik.app.firebase.AppRepository
import com.bralavik.app.firebase.AppRepositoryImp
import com.bralavik.app.utils.Prefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object RepositoryModule {
    @Provides
    @Singleton
    fun provideAppRepository(
        database: FirebaseFirestore,
        storageReference: StorageReference,
        prefs: Prefs
    ): AppRepository {
        // Named arguments keep this wiring correct even though they are given in a different order
        // from the parameters above.
        return AppRepositoryImp(
            database = database,
            prefs = prefs,
            storageReference = storageReference
        )
    }
}
