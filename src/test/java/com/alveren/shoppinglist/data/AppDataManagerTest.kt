/*
 * Checks that the data manager counts a list's products and its bought products within that list
 * only. Bakery gets Bread (bought), Cake and Milk, and Market gets Fish (bought), so Bakery must
 * count 3 and 1. An id with no list counts 0.
 */
package com.alveren.shoppinglist.data

import com.alveren.shoppinglist.AppTestBase
import com.alveren.shoppinglist.data.model.ProductModel
import com.alveren.shoppinglist.data.model.ShoppingListModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AppDataManagerTest : AppTestBase() {

    @Test
    fun countsAListsProductsAndItsBoughtOnes() = runBlocking {
        val dataManager = app.appComponent.dataManager
        // The insert returns the new row's id as a Long, and it is narrowed to the Int that
        // ProductModel and the count queries take.
        val bakery = dataManager.insertShoppingList(ShoppingListModel("Bakery")).toInt()
        val market = dataManager.insertShoppingList(ShoppingListModel("Market")).toInt()
        dataManager.insertProduct(ProductModel(bakery, "Bread", true))
        dataManager.insertProduct(ProductModel(bakery, "Cake"))
        dataManager.insertProduct(ProductModel(bakery, "Milk"))
        // Fish is Market's, so a count that ignored the list id would give Bakery 4 products and 2
        // bought instead of 3 and 1.
        dataManager.insertProduct(ProductModel(market, "Fish", true))

        assertEquals(3, dataManager.getNumberProducts(bakery))
        assertEquals(1, dataManager.getNumberIsBuyProducts(bakery))
        // -1 matches no stored list, so the count is expected to come back as zero.
        assertEquals(0, dataManager.getNumberProducts(-1))
    }
}
