/*
 * Dagger component for the list screens that depends on AppComponent for DataManager and supplies
 * the two view models through ViewModelModule. It must be built with an AppComponent instance.
 */
package com.alveren.shoppinglist.di.component

import com.alveren.shoppinglist.di.module.ViewModelModule
import com.alveren.shoppinglist.di.scope.ShoppingListsActivityScope
import com.alveren.shoppinglist.ui.productList.ProductListActivity
import com.alveren.shoppinglist.ui.productList.ProductListViewModel
import com.alveren.shoppinglist.ui.shoppingLists.ShoppingListsActivity
import com.alveren.shoppinglist.ui.shoppingLists.ShoppingListsViewModel
import dagger.Component

@ShoppingListsActivityScope
@Component(dependencies = [AppComponent::class], modules = [ViewModelModule::class])
interface ShoppingListsComponent {
    val shoppingListsViewModel: ShoppingListsViewModel
    val shoppingListViewModel: ProductListViewModel
    fun inject(activity: ProductListActivity)
    fun inject(activity: ShoppingListsActivity)
}
