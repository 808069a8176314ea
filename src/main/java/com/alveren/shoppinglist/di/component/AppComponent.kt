/*
 * Root Dagger graph built from AppModule and DatabaseModule at application start.
 */
package com.alveren.shoppinglist.di.component

import com.alveren.shoppinglist.App
import com.alveren.shoppinglist.data.DataManager
import com.alveren.shoppinglist.di.module.AppModule
import com.alveren.shoppinglist.di.module.DatabaseModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, DatabaseModule::class])
interface AppComponent {
    fun inject(app: App)
    /**
     * Provision method that exposes DataManager to dependent components such as
     * ShoppingListsComponent.
     */
    val dataManager: DataManager
}
