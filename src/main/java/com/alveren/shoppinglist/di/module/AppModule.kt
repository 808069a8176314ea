package com.alveren.shoppinglist.di.module

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * AppModule class.
 *
 * Module for single classes at full application scope
 */
@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    /**
     * Context resolves to the application, so injected holders keep no activity alive.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = application
}
