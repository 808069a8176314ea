/*
 * Produces a ProductListViewModel for injection: get pulls a DataManager from its provider, passes
 * it to ViewModelModule.provideShoppingListViewModel, and checks the result for null before
 * returning it.
 */
package com.alveren.shoppinglist.di.module;

import com.alveren.shoppinglist.data.DataManager;
import com.alveren.shoppinglist.ui.productList.ProductListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideShoppingListViewModelFactory implements Factory<ProductListViewModel> {
  private final ViewModelModule module;

  /**
   * Source of the DataManager the view model is built on; it is consulted once per get.
   */
  private final Provider<DataManager> dataManagerProvider;

  public ViewModelModule_ProvideShoppingListViewModelFactory(
      ViewModelModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductListViewModel get() {
    // Nothing is cached here, so two get calls make two module calls and may yield two different
    // view models.
    return provideShoppingListViewModel(module, dataManagerProvider.get());
  }

  public static ViewModelModule_ProvideShoppingListViewModelFactory create(
      ViewModelModule module, Provider<DataManager> dataManagerProvider) {
    return new ViewModelModule_ProvideShoppingListViewModelFactory(module, dataManagerProvider);
  }

  public static ProductListViewModel provideShoppingListViewModel(
      ViewModelModule instance, DataManager dataManager) {
    // A null from the module method raises NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideShoppingListViewModel(dataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
