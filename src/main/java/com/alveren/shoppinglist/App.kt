/*
 * Builds the app-wide Dagger component once in onCreate, passing the Application into AppModule;
 * reading appComponent before then throws UninitializedPropertyAccessException.
 */
package com.alveren.shoppinglist

import android.app.Application
import com.alveren.shoppinglist.di.component.AppComponent
import com.alveren.shoppinglist.di.component.DaggerAppComponent
import com.alveren.shoppinglist.di.module.AppModule

class App : Application() {
    lateinit var appComponent: AppComponent
    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }
}
