/*
 * Binds shopping lists from a LiveData to RecyclerView rows that show name, purchase progress and
 * a purchased-of-total count. The adapter observes that LiveData itself for the given lifecycle
 * owner and redraws on each emission, so callers never push data into it. Rows read the current
 * value by position. Row and delete taps go to onShoppingListClick, which must be set before
 * binding for rows to respond.
 */
package com.alveren.shoppinglist.ui.shoppingLists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.alveren.shoppinglist.R
import com.alveren.shoppinglist.data.model.ShoppingListModel

class ShoppingListsAdapter(
    private val shoppingLists: LiveData<List<ShoppingListModel>>,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<ShoppingListsAdapter.ShoppingListViewHolder>() {

    /**
     * Checked in bind, so a row bound while this is null gets no listeners from that bind.
     */
    var onShoppingListClick: OnShoppingListClick? = null

    init {
        shoppingLists.observe(lifecycleOwner, {
            // Every emission redraws all rows, with no per-item diffing.
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.shopping_list_item_view, parent, false)
        return ShoppingListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShoppingListViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount reporting 0 while the value is null, so no
        // position exists to bind then.
        holder.bind(shoppingLists.value!![position])
    }

    override fun getItemCount(): Int {
        // A null value counts as an empty list.
        return shoppingLists.value?.size ?: 0
    }

    /**
     * Declared inner so bind can read the adapter's onShoppingListClick.
     */
    inner class ShoppingListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(shoppingListModel: ShoppingListModel) {
            itemView.findViewById<TextView>(R.id.shoppingListName).text =
                shoppingListModel.name

            // Empty lists show 0, which avoids dividing by zero and clears a recycled row's
            // progress. Float division keeps the fraction: 3 of 4 gives 75, where integer
            // division would give 0.
            if (shoppingListModel.numberProducts > 0) {
                itemView.findViewById<ProgressBar>(R.id.progress).progress = (
                        (shoppingListModel.numberPurchasedProducts.toFloat()) /
                                shoppingListModel.numberProducts * 100
                        ).toInt()
            } else {
                itemView.findViewById<ProgressBar>(R.id.progress).progress = 0
            }
            // The string gets the purchased count first and the total second, for example 3 and 4.
            itemView.findViewById<TextView>(R.id.number).text =
                itemView.context.getString(
                    R.string.number_products_purchased,
                    shoppingListModel.numberPurchasedProducts,
                    shoppingListModel.numberProducts
                )

            if (onShoppingListClick != null) {
                // Listeners are replaced on every bind, so a recycled row reports its current
                // model rather than the one it showed before.
                itemView.setOnClickListener {
                    onShoppingListClick!!.onClick(shoppingListModel.id)
                }
                itemView.findViewById<ImageView>(R.id.deleteShoppingList).setOnClickListener {
                    onShoppingListClick!!.onDeleteClick(shoppingListModel)
                }
            }
        }

    }

}
