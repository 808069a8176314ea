/*
 * Shared compile-time string constants, each value spelled the same as its constant name.
 */
package com.alveren.shoppinglist.util

object AppConstants {
    const val DATABASE_NAME = "SHOPPING_LISTS_DATABASE"
    const val SHOPPING_LIST_ID = "SHOPPING_LIST_ID"
}
