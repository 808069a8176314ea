package com.alveren.shoppinglist.data.datasource

import androidx.room.RoomDatabase

/**
 * Abstract; Room generates the implementation behind both DAO properties.
 */
abstract class AppDatabase  :RoomDatabase(){
    abstract val shoppingListsDao: ShoppingListsDao
    abstract val productList: ProductListDao
}
