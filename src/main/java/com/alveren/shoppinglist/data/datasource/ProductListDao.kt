/*
 * Room queries for products, always filtered by the owning list's idShoppingList; the two list
 * reads share one query but differ in delivery, one suspend snapshot and one LiveData that
 * re-emits on table changes.
 */
package com.alveren.shoppinglist.data.datasource

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alveren.shoppinglist.data.model.ProductModel

@Dao
interface ProductListDao {
    @Query("select * from products where idShoppingList=:idShoppingList order by name")
    suspend fun getProducts(idShoppingList: Int): List<ProductModel>

    @Query("select * from products where idShoppingList=:idShoppingList order by name")
    fun getProductsLiveData(idShoppingList: Int): LiveData<List<ProductModel>>

    /**
     * Room stores Boolean as 0 or 1, so isBuy=1 selects purchased rows; with none the count is 0.
     */
    @Query("select count(*) from products where isBuy=1 and idShoppingList=:idShoppingList")
    suspend fun getNumberIsBuyProducts(idShoppingList: Int): Int

    @Query("select count(*) from products where idShoppingList=:idShoppingList")
    suspend fun getNumberProducts(idShoppingList: Int): Int

    @Delete
    suspend fun deleteProduct(product: ProductModel)

    @Update
    suspend fun updateProduct(product: ProductModel)

    /**
     * Uses Room's default conflict strategy, which aborts on a primary-key clash instead of
     * replacing.
     */
    @Insert
    suspend fun insertProduct(product: ProductModel)
}
