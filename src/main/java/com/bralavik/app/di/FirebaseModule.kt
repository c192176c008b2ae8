/*
 * Supplies one shared instance each of Firebase Realtime Database, Firestore, Auth and a Storage
 * reference to Hilt's singleton component, so every injection point receives the same client
 * objects.
 */
package com.bralavik.app.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.bralavik.app.utils.FirebaseStorageConstants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object FirebaseModule {
    @Provides
    @Singleton
    fun provideFirebaseDatabaseInstance(): FirebaseDatabase =  FirebaseDatabase.getInstance()

    @Provides
    @Singleton
    fun provideFireStoreInstance(): FirebaseFirestore =  FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseAuthInstance(): FirebaseAuth =  FirebaseAuth.getInstance()

    /**
     * Storage is handed out as a StorageReference already pointing at
     * FirebaseStorageConstants.ROOT_DIRECTORY, so injected code builds child paths beneath that
     * directory rather than from the bucket root.
     */
    @Provides
    @Singleton
    fun provideFirebaseStroageInstance(): StorageReference =  FirebaseStorage.getInstance().getReference(FirebaseStorageConstants.ROOT_DIRECTORY)



}
