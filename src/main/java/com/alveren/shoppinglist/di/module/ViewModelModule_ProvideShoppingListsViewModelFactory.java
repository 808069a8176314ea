/*
 * Produces a ShoppingListsViewModel for injection: get pulls a DataManager from its provider,
 * passes it to ViewModelModule.provideShoppingListsViewModel, and checks the result for null
 * before returning it.
 */
package com.alveren.shoppinglist.di.module;

import com.alveren.shoppinglist.data.DataManager;
import com.alveren.shoppinglist.ui.shoppingLists.ShoppingListsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideShoppingListsViewModelFactory implements Factory<ShoppingListsViewModel> {
  private final ViewModelModule module;

  /**
   * Source of the DataManager the view model is built on; it is consulted once per get.
   */
  private final Provider<DataManager> dataManagerProvider;

  public ViewModelModule_ProvideShoppingListsViewModelFactory(
      ViewModelModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShoppingListsViewModel get() {
    // Nothing is cached here, so two get calls make two module calls and may yield two different
    // view models.
    return provideShoppingListsViewModel(module, dataManagerProvider.get());
  }

  public static ViewModelModule_ProvideShoppingListsViewModelFactory create(
      ViewModelModule module, Provider<DataManager> dataManagerProvider) {
    return new ViewModelModule_ProvideShoppingListsViewModelFactory(module, dataManagerProvider);
  }

  public static ShoppingListsViewModel provideShoppingListsViewModel(
      ViewModelModule instance, DataManager dataManager) {
    // A null from the module method raises NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideShoppingListsViewModel(dataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
