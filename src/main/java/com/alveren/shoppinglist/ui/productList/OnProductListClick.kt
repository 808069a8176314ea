package com.alveren.shoppinglist.ui.productList

import com.alveren.shoppinglist.data.model.ProductModel

/**
 * OnProductListClick interface.
 *
 * Useful to handle the on click event of product list view
 */
interface OnProductListClick {

    /**
     * Called by adapter when [ProductModel] is deleted and need to be processed
     *
     * @param product     Product to delete
     */
    fun onDeleteProduct(product: ProductModel)

    /**
     * Called by adapter when [ProductModel] is bought and need to be processed
     *
     * @param product     Product bought
     */
    fun onBuyProduct(product: ProductModel)
}
