package com.alveren.shoppinglist.ui

/**
 * Action class.
 *
 * Used to DESCRIBE AN ACTION TO DO
 */
class Action(val action: Int, var value: Any?) {

    /**
     * The value payload depends on the code; CHANGE_TITLE expects a String.
     */
    companion object {
        const val SHOW_NEW_SHOPPING_LIST = 0
        const val CHANGE_TITLE           = 1
    }
}
