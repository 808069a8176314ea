package com.alveren.shoppinglist.di.scope

import javax.inject.Scope

/**
 * ShoppingListsActivityScope annotation.
 *
 * Scope for ShoppingListsActivity
 */
@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ShoppingListsActivityScope
