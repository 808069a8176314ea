/*
 * Supplies the application-wide Room database and the DataManager built on it, each created once
 * per component because of @Singleton. Dagger uses the provided Application to build the database,
 * then passes that database into the DataManager provider.
 */
package com.alveren.shoppinglist.di.module

import android.app.Application

import androidx.room.Room

import com.alveren.shoppinglist.data.AppDataManager
import com.alveren.shoppinglist.data.DataManager
import com.alveren.shoppinglist.data.datasource.AppDatabase
import com.alveren.shoppinglist.util.AppConstants

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * DatabaseModule class.
 *
 * Module for database related classes at full application scope
 */
@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideRoomDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, AppConstants.DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideDataManager(appDatabase: AppDatabase): DataManager =
        AppDataManager(appDatabase)
}
