/*
 * Callback contract through which the list adapter reports row taps and delete-icon taps to its
 * host.
 */
package com.alveren.shoppinglist.ui.shoppingLists

import com.alveren.shoppinglist.data.model.ShoppingListModel

interface OnShoppingListClick {
    fun onClick(shoppingListId: Int)
    fun onDeleteClick(shoppingList: ShoppingListModel)
}
