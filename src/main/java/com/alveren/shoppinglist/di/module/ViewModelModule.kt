/*
 * Builds the activity's ViewModels through ViewModelProvider so that Dagger can inject them while
 * Android keeps them alive across configuration changes. Each provider wraps a constructor call in
 * a Supplier and hands it, with the class, to ViewModelFactory. It then asks a provider bound to
 * the activity given to this module. The provider methods carry no scope, so each injection asks
 * the provider again, and the activity's ViewModelStore hands back any instance it already holds
 * for that class.
 */
package com.alveren.shoppinglist.di.module

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.alveren.shoppinglist.data.DataManager
import com.alveren.shoppinglist.di.util.ViewModelFactory
import com.alveren.shoppinglist.ui.productList.ProductListViewModel
import com.alveren.shoppinglist.ui.shoppingLists.ShoppingListsViewModel

import dagger.Module
import dagger.Provides

import java.util.function.Supplier

/**
 * ViewModelModule class.
 *
 * Module for ViewModel creation with specific requirements
 */
@Module
class ViewModelModule(private val activity: AppCompatActivity) {

    /**
     * Provide ShoppingListsViewModel
     *
     * @param dataManager DataManager
     * @return ShoppingListsViewModel
     */
    @Provides
    fun provideShoppingListsViewModel(dataManager: DataManager): ShoppingListsViewModel {

        val viewModel = ShoppingListsViewModel::class.java
        // The Supplier defers construction, since ViewModelProvider only asks the factory when the
        // store has no ShoppingListsViewModel yet.
        val factory = Supplier {
            ShoppingListsViewModel(dataManager)
        }

        // Because the provider is tied to the activity, a recreated activity gets back the same
        // instance along with its loaded data.
        return ViewModelProvider(
            activity,
            ViewModelFactory(viewModel, factory)
        ).get(viewModel)
    }

    /**
     * Provide ProductListViewModel
     *
     * @param dataManager DataManager
     * @return ProductListViewModel
     */
    @Provides
    fun provideShoppingListViewModel(dataManager: DataManager): ProductListViewModel {
        // Same pattern as above for ProductListViewModel, keyed by its class in the activity's
        // store.
        val viewModel = ProductListViewModel::class.java
        val factory = Supplier {
            ProductListViewModel(dataManager)
        }

        return ViewModelProvider(
            activity,
            ViewModelFactory(viewModel, factory)
        ).get(viewModel)
    }
}
