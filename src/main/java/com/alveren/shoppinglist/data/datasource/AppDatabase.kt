/*
 * Room database holding the shoppingLists and products tables; Room generates the DAO
 * implementations behind the two abstract properties.
 */
package com.alveren.shoppinglist.data.datasource

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alveren.shoppinglist.data.model.ProductModel
import com.alveren.shoppinglist.data.model.ShoppingListModel

/**
 * Schema export is off, so no schema file is written for migration checks.
 */
@Database(entities = [ShoppingListModel::class, ProductModel::class], version = 1, exportSchema = false)
abstract class AppDatabase  :RoomDatabase(){
    abstract val shoppingListsDao: ShoppingListsDao
    abstract val productListDao: ProductListDao
}
