/*
 * Backs the product list screen by exposing a shopping list's products and one-off screen actions
 * as LiveData, and by writing product changes through DataManager. loadShoppingList is meant to
 * come first, because it stores the list id that addProduct and calcProgress read and it swaps in
 * the real products source. After each insert, delete or update, calcProgress recounts the list's
 * products and saves the totals onto the shopping list record.
 */
package com.alveren.shoppinglist.ui.productList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alveren.shoppinglist.data.DataManager
import com.alveren.shoppinglist.data.model.ProductModel
import com.alveren.shoppinglist.ui.Action
import kotlinx.coroutines.launch

class ProductListViewModel(
    private val dataManager: DataManager
) : ViewModel() {

    private var productsLiveData: LiveData<List<ProductModel>> = MutableLiveData()
    private var mutableAction: MutableLiveData<Action> = MutableLiveData()
    val products: LiveData<List<ProductModel>> get() = productsLiveData
    val action: LiveData<Action> get() = mutableAction
    /**
     * Stays -1 until loadShoppingList runs.
     */
    private var shoppingListId: Int = -1

    fun loadShoppingList(shoppingListId: Int) {
        this.shoppingListId = shoppingListId
        // The products getter returns whatever this field holds at the time it is read, so an
        // observer that read products before this call keeps the empty placeholder.
        this.productsLiveData = this.dataManager.getProductsLiveData(shoppingListId)

        viewModelScope.launch {
            val shoppingList = dataManager.getShoppingListById(shoppingListId)
            // Posts a CHANGE_TITLE action carrying the loaded list's name so the screen can update
            // its title.
            mutableAction.value = Action(Action.CHANGE_TITLE, shoppingList.name)
        }
    }

    fun addProduct(productName: String) {
        val product = ProductModel(shoppingListId, productName)

        viewModelScope.launch {
            dataManager.insertProduct(product)
            calcProgress()
        }
    }

    fun deleteProduct(product: ProductModel) {
        viewModelScope.launch {
            dataManager.deleteProduct(product)
            calcProgress()
        }
    }

    fun buyProduct(product: ProductModel) {
        // Flips the flag on the caller's own instance before persisting, so that object changes
        // even before the update finishes.
        product.isBuy = !product.isBuy

        viewModelScope.launch {
            dataManager.updateProduct(product)
            calcProgress()
        }
    }

    /**
     * Launches its own coroutine, so callers don't wait for it. For example, 5 products with 2
     * bought saves numberProducts 5 and numberPurchasedProducts 2.
     */
    private fun calcProgress() {
        viewModelScope.launch {
            val productList = dataManager.getProducts(shoppingListId)
            val numberProducts = productList.size
            var numberPurchased = 0

            for (product in productList) {
                if (product.isBuy) {
                    numberPurchased++
                }
            }

            val shoppingList = dataManager.getShoppingListById(shoppingListId)
            shoppingList.numberProducts = numberProducts
            shoppingList.numberPurchasedProducts = numberPurchased
            dataManager.updateShoppingList(shoppingList)
        }
    }
}
