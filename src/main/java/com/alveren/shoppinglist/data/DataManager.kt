/*
 * Merges both DAO contracts into one interface that AppDataManager fulfils.
 */
package com.alveren.shoppinglist.data

import com.alveren.shoppinglist.data.datasource.ProductListDao
import com.alveren.shoppinglist.data.datasource.ShoppingListsDao

interface DataManager : ShoppingListsDao, ProductListDao
