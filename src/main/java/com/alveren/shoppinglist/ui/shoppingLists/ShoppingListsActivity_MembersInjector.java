/*
 * Fills the viewModel field of an already constructed ShoppingListsActivity with a
 * ShoppingListsViewModel taken from a provider; injectMembers has to run before the activity reads
 * that field.
 */
package com.alveren.shoppinglist.ui.shoppingLists;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListsActivity_MembersInjector implements MembersInjector<ShoppingListsActivity> {
  private final Provider<ShoppingListsViewModel> viewModelProvider;

  public ShoppingListsActivity_MembersInjector(
      Provider<ShoppingListsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShoppingListsActivity> create(
      Provider<ShoppingListsViewModel> viewModelProvider) {
    return new ShoppingListsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShoppingListsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, which requires viewModel to be non-private in
   * ShoppingListsActivity; calling injectMembers again replaces the earlier instance with a fresh
   * provider result.
   */
  public static void injectViewModel(ShoppingListsActivity instance,
      ShoppingListsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
