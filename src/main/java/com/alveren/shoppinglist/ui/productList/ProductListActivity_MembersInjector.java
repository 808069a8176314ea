/*
 * Fills the viewModel field of an already constructed ProductListActivity with a
 * ProductListViewModel taken from a provider; injectMembers has to run before the activity reads
 * that field.
 */
package com.alveren.shoppinglist.ui.productList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<ProductListViewModel> viewModelProvider;

  public ProductListActivity_MembersInjector(
      Provider<ProductListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductListActivity> create(
      Provider<ProductListViewModel> viewModelProvider) {
    return new ProductListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, which requires viewModel to be non-private in ProductListActivity;
   * calling injectMembers again replaces the earlier instance with a fresh provider result.
   */
  public static void injectViewModel(ProductListActivity instance, ProductListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
