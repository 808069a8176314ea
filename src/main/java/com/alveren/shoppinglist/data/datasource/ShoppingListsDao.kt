/*
 * Room access to the shoppingLists table: a name-ordered LiveData of all lists plus single-row
 * lookup and writes.
 */
package com.alveren.shoppinglist.data.datasource

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alveren.shoppinglist.data.model.ShoppingListModel

@Dao
interface ShoppingListsDao {
    @Query("select * from shoppingLists order by name")
    fun getShoppingListsLiveData(): LiveData<List<ShoppingListModel>>

    /**
     * Looks up one list by primary key.
     */
    @Query("select * from shoppingLists where id=:idShoppingList")
    suspend fun getShoppingListById(idShoppingList: Int): ShoppingListModel

    @Update
    suspend fun updateShoppingList(shoppingListModel: ShoppingListModel)

    /**
     * Update and delete match rows by primary key, so the model's id must be set; insert returns
     * the new row id.
     */
    @Insert
    suspend fun insertShoppingList(shoppingList: ShoppingListModel):Long

    @Delete
    suspend fun deleteShoppingList(shoppingList: ShoppingListModel)
}
