/*
 * Holds the lists LiveData and one-shot UI actions for the lists screen, handing storage to
 * DataManager from viewModelScope coroutines. Creating a list inserts it and then posts
 * SHOW_NEW_SHOPPING_LIST with the returned id, while deleting only delegates.
 */
package com.alveren.shoppinglist.ui.shoppingLists

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alveren.shoppinglist.data.DataManager
import com.alveren.shoppinglist.data.model.ShoppingListModel
import com.alveren.shoppinglist.ui.Action
import kotlinx.coroutines.launch

class ShoppingListsViewModel(private val dataManager: DataManager) : ViewModel() {

    private var mutableAction: MutableLiveData<Action> = MutableLiveData()
    /**
     * The empty placeholder is replaced in init before the constructor returns, so outside readers
     * only ever get DataManager's LiveData.
     */
    var shoppingLists: LiveData<List<ShoppingListModel>> = MutableLiveData(ArrayList())
        private set

    init {
        shoppingLists = dataManager.getShoppingListsLiveData()
    }

    fun getAction(): LiveData<Action> {
        return mutableAction
    }

    fun createNewShoppingList(name: String) {
        viewModelScope.launch {
            // The inserted row's id is narrowed to Int for the intent extra.
            val id = dataManager.insertShoppingList(ShoppingListModel(name)).toInt()
            // Setting value directly works because viewModelScope runs on the main thread.
            mutableAction.value = Action(Action.SHOW_NEW_SHOPPING_LIST, id)
        }
    }

    fun deleteShoppingList(shoppingList: ShoppingListModel) {
        viewModelScope.launch {
            dataManager.deleteShoppingList(shoppingList)
        }
    }

}
