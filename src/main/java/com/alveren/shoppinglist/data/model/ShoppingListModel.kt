/*
 * Shopping list row stored in shoppingLists; only name takes part in data-class equality.
 */
package com.alveren.shoppinglist.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shoppingLists")
data class ShoppingListModel(
    @ColumnInfo(name = "name")
    var name: String
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * Both counters are stored columns, not computed, so they change only when the row is written
     * back via updateShoppingList.
     */
    @ColumnInfo(name = "numberProducts")
    var numberProducts: Int = 0

    @ColumnInfo(name = "numberPurchasedProducts")
    var numberPurchasedProducts: Int = 0
}
