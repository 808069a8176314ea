/*
 * Shows a shopping list's products in a RecyclerView and re-sorts and redraws them each time the
 * observed LiveData emits. The adapter keeps a sorted snapshot in items. The view holder binds
 * each product's name and bought state from that snapshot and passes delete and checkbox taps to
 * onProductListClick.
 */
package com.alveren.shoppinglist.ui.productList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alveren.shoppinglist.R
import com.alveren.shoppinglist.data.model.ProductModel

class ProductListAdapter(private val products: LiveData<List<ProductModel>>, lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder>() {

    private var items: List<ProductModel>? = null
    var onProductListClick: OnProductListClick? = null

    init {
        products.observe(lifecycleOwner, Observer {
            // sortedBy on a Boolean puts false before true, so unbought products come first, and
            // the stable sort keeps source order within each group. products.value!! assumes the
            // emitted list is non-null.
            items = products.value!!.sortedBy { it.isBuy }
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListAdapter.ProductListViewHolder {
        return ProductListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.product_item_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductListAdapter.ProductListViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun getItemCount(): Int {
        // Before the first emission items is null, so the list shows zero rows.
        return items?.size ?: 0
    }

    inner class ProductListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(product: ProductModel) {
            val tvProductName = itemView.findViewById<TextView>(R.id.productName)
            tvProductName.text = product.name

            val checkBox = itemView.findViewById<CheckBox>(R.id.isProductBuy)
            checkBox.isChecked = product.isBuy

            // Rows bound while the listener is null get no click handlers and stay unwired until
            // they are bound again.
            if (onProductListClick != null) {
                val ivDeleteProduct = itemView.findViewById<ImageView>(R.id.deleteProduct)
                ivDeleteProduct.setOnClickListener {
                    onProductListClick!!.onDeleteProduct(product)
                }

                checkBox.setOnClickListener {
                    onProductListClick!!.onBuyProduct(product)
                }
            }
        }
    }
}
