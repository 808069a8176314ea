package com.alveren.shoppinglist.di.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.function.Supplier

/**
 * ViewModelFactory class.
 *
 * Creates the view model of [viewModelClass] through [supplier] when the provider has none yet
 */
class ViewModelFactory<V : ViewModel>(
    private val viewModelClass: Class<V>,
    private val supplier: Supplier<V>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(viewModelClass)) { "Unknown ViewModel class: $modelClass" }
        return supplier.get() as T
    }
}
