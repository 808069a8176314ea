/*
 * Shows the products of one shopping list and forwards user actions to ProductListViewModel.
 * onCreate builds the Dagger component to inject the ViewModel and loads the list whose id arrives
 * in the intent. It then observes the ViewModel's actions for title changes and binds the
 * RecyclerView to the ViewModel's products. Add taps open an input dialog whose text goes to
 * addProduct, while delete and buy taps come back from the adapter through OnProductListClick.
 */
package com.alveren.shoppinglist.ui.productList

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.alveren.shoppinglist.App
import com.alveren.shoppinglist.R
import com.alveren.shoppinglist.data.model.ProductModel
import com.alveren.shoppinglist.di.component.DaggerShoppingListsComponent
import com.alveren.shoppinglist.di.module.ViewModelModule
import com.alveren.shoppinglist.ui.Action
import com.alveren.shoppinglist.util.AppConstants
import com.alveren.shoppinglist.util.DialogUtil

import kotlinx.android.synthetic.main.activity_product_list.*

import javax.inject.Inject

/**
 * ProductListActivity class.
 *
 * Shows a list of [ProductModel] of a specific shoppingList
 */
class ProductListActivity : AppCompatActivity(), OnProductListClick {

    /**
     * Keeps the last add dialog so that a later tap on the add item can check whether it is still
     * showing.
     */
    private var addProductListDialog: MaterialDialog? = null

    @Inject
    lateinit var viewModel: ProductListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Injection must run before initShoppingList and the observer, since both use the lateinit
        // viewModel and would throw if it were unset.
        initDagger()
        initShoppingList()
        viewModel.action.observe(this, Observer { action -> handleAction(action) })

        initRecyclerView()
    }

    /**
     * Initializes RecyclerView
     */
    private fun initRecyclerView() {
        productList.layoutManager = LinearLayoutManager(this)

        // The adapter gets the ViewModel's products, and the activity is set as its click listener
        // so that delete and buy events reach onDeleteProduct and onBuyProduct.
        val adapter = ProductListAdapter(viewModel.products, this)
            .also {
              it.onProductListClick = this
            }

        productList.adapter = adapter
    }

    // OPTION MENU

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.add -> {

                // Prevent crashes if double click
                if (!DialogUtil.isDialogShow(addProductListDialog) || addProductListDialog==null) {
                    // A new dialog is only built when none exists yet or DialogUtil reports the
                    // previous one as no longer showing.
                    val dialog = MaterialDialog(this)
                    dialog.title(R.string.enter_product_name)
                    dialog.negativeButton { }
                    // Input is capped at 30 characters, and the callback passes the entered text
                    // to addProduct as it is.
                    dialog.input(maxLength = 30) { _, text ->
                        viewModel.addProduct(text.toString())
                    }
                    dialog.show()
                    addProductListDialog = dialog
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Initializes the [ShoppingListModel]
     */
    private fun initShoppingList() {
        // A missing extra yields -1, which is passed on to loadShoppingList unchanged.
        val shoppingListId = intent.getIntExtra(AppConstants.SHOPPING_LIST_ID, -1)
        viewModel.loadShoppingList(shoppingListId)
    }

    /**
     * Handles the action
     *
     * @param action Action to do
     */
    private fun handleAction(action: Action) {
        when(action.action) {
            // Only CHANGE_TITLE is handled, so other codes such as SHOW_NEW_SHOPPING_LIST are
            // ignored here. The value is cast to String, and any other type throws
            // ClassCastException.
            Action.CHANGE_TITLE -> supportActionBar!!.title = action.value as String
        }
    }

    /**
     * Initializes dagger
     */
    private fun initDagger() {
        // The component takes the application's AppComponent for shared bindings and a
        // ViewModelModule bound to this activity, so the injected ViewModel lives in this
        // activity's store.
        DaggerShoppingListsComponent.builder()
            .appComponent((application as App).appComponent)
            .viewModelModule(ViewModelModule(this))
            .build()
            .inject(this)
    }

    // PRODUCT

    /**
     * Called when [ProductModel] is deleted and need to be processed.
     *
     * Delegates the event to [ProductListViewModel]
     *
     * @param product Product to delete
     */
    override fun onDeleteProduct(product: ProductModel) {
        viewModel.deleteProduct(product)
    }

    /**
     * Called when [ProductModel] Product bought and need to be processed.
     *
     * Delegates the event to [ProductListViewModel]
     *
     * @param product Product bought
     */
    override fun onBuyProduct(product: ProductModel) {
        viewModel.buyProduct(product)
    }
}
