/*
 * Registers app-wide singletons with Hilt's SingletonComponent: a Prefs store and a Geocoder built
 * from the Application, one shared Gson, and the application Context without a qualifier.
 */
package com.bralavik.app.di

import android.app.Application
import android.content.Context
import android.location.Geocoder
import com.google.gson.Gson
import com.bralavik.app.utils.Prefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AppModule {
    @Provides
    @Singleton
    fun providePrefs(context: Application ): Prefs {
        return Prefs(context)
    }


    @Provides
    @Singleton
    fun provideGeocoder(context: Application): Geocoder {
        // Locale.getDefault() is read once, when this singleton is first created, so later locale
        // changes do not reach this Geocoder.
        return Geocoder(context, Locale.getDefault())
    }


    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideContext(
        @ApplicationContext appContext: Context
    ): Context {
        return appContext
    }

}
