/*
 * Product row stored in products, linked to its list by idShoppingList.
 */
package com.alveren.shoppinglist.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "products")
data class ProductModel(
    @ColumnInfo(name ="idShoppingList")
    val idShoppingList: Int,
    @ColumnInfo(name = "name")
    var name: String, @ColumnInfo(name = "isBuy")
    var isBuy: Boolean = false
) {
    /**
     * Declared outside the constructor, so id is excluded from equals, hashCode and copy; 0 lets
     * Room generate it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0
}
