/*
 * Implements DataManager by forwarding each call unchanged to the two Room DAOs of the injected
 * AppDatabase, so the rest of the app reaches storage through one object. Suspend methods run as
 * one-shot database calls from a coroutine, while the LiveData methods return observable queries
 * that Room re-runs when the underlying table changes. No state is kept here beyond the database
 * reference.
 */
package com.alveren.shoppinglist.data

import androidx.lifecycle.LiveData
import com.alveren.shoppinglist.data.datasource.AppDatabase
import com.alveren.shoppinglist.data.model.ProductModel
import com.alveren.shoppinglist.data.model.ShoppingListModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(private val appDatabase: AppDatabase) : DataManager {

    /**
     * The returned LiveData is live; observers get a new list whenever shoppingLists changes,
     * without calling again.
     */
    override fun getShoppingListsLiveData(): LiveData<List<ShoppingListModel>> {
        return appDatabase.shoppingListsDao.getShoppingListsLiveData()
    }

    override suspend fun getShoppingListById(idShoppingList: Int): ShoppingListModel {
        return appDatabase.shoppingListsDao.getShoppingListById(idShoppingList)
    }

    override suspend fun updateShoppingList(shoppingListModel: ShoppingListModel) {
        appDatabase.shoppingListsDao.updateShoppingList(shoppingListModel)
    }

    override suspend fun insertShoppingList(shoppingList: ShoppingListModel): Long {
        return appDatabase.shoppingListsDao.insertShoppingList(shoppingList)
    }

    override suspend fun deleteShoppingList(shoppingList: ShoppingListModel) {
        appDatabase.shoppingListsDao.deleteShoppingList(shoppingList)
    }

    override suspend fun getProducts(idShoppingList: Int): List<ProductModel> {
        return appDatabase.productListDao.getProducts(idShoppingList)
    }

    override fun getProductsLiveData(idShoppingList: Int): LiveData<List<ProductModel>> {
        return appDatabase.productListDao.getProductsLiveData(idShoppingList)
    }

    /**
     * Counts purchased products per list; an unknown or empty list yields 0 rather than failing.
     */
    override suspend fun getNumberIsBuyProducts(idShoppingList: Int): Int {
        return appDatabase.productListDao.getNumberIsBuyProducts(idShoppingList)
    }

    override suspend fun getNumberProducts(idShoppingList: Int): Int {
        return appDatabase.productListDao.getNumberProducts(idShoppingList)
    }

    override suspend fun deleteProduct(product: ProductModel) {
        appDatabase.productListDao.deleteProduct(product)
    }

    override suspend fun updateProduct(product: ProductModel) {
        appDatabase.productListDao.updateProduct(product)
    }

    override suspend fun insertProduct(product: ProductModel) {
        appDatabase.productListDao.insertProduct(product)
    }
}
