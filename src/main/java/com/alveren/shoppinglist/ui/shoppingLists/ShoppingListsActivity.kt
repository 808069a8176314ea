/*
 * Shows the shopping lists and turns menu, dialog and row input into view-model calls. onCreate
 * injects the view model through Dagger before anything reads it, then observes its actions and
 * builds the list. The adapter reads the view model's shopping-list LiveData itself and reports
 * row and delete taps back here through OnShoppingListClick. Creating a list goes through a name
 * dialog and the view model's insert, then an action carrying the new id. That action opens
 * ProductListActivity the same way a row tap does.
 */
package com.alveren.shoppinglist.ui.shoppingLists

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.alveren.shoppinglist.App
import com.alveren.shoppinglist.R
import com.alveren.shoppinglist.data.model.ShoppingListModel
import com.alveren.shoppinglist.di.component.DaggerShoppingListsComponent
import com.alveren.shoppinglist.di.module.ViewModelModule
import com.alveren.shoppinglist.ui.Action
import com.alveren.shoppinglist.ui.productList.ProductListActivity
import com.alveren.shoppinglist.util.AppConstants
import com.alveren.shoppinglist.util.DialogUtil
import javax.inject.Inject

class ShoppingListsActivity : AppCompatActivity(), OnShoppingListClick {

    @Inject
    lateinit var viewModel: ShoppingListsViewModel

    private var nameShoppingListDialog: MaterialDialog? = null
    private var deleteShoppingListDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_lists)

        // Must run before the observe call and initRecyclerView, because both read the lateinit
        // viewModel, which throws until injection sets it.
        initDagger()

        viewModel.getAction().observe(this) {
            handleAction(it)
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        val list = findViewById<RecyclerView>(R.id.shoppingLists)
        list.layoutManager = LinearLayoutManager(this)
        // Passing the activity as lifecycle owner ties the adapter's LiveData observation to this
        // screen's lifecycle.
        val adapter = ShoppingListsAdapter(viewModel.shoppingLists, this)
        // Without this assignment the adapter's holders attach no click listeners, so rows could
        // be neither opened nor deleted.
        adapter.onShoppingListClick = this
        list.adapter = adapter
    }

    private fun handleAction(action: Action) {
        when (action.action) {
            // Open the shopping list whose id is the action value
            Action.SHOW_NEW_SHOPPING_LIST -> {
                openShoppingList(action.value as Int)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add -> {
                // A new dialog is built only when DialogUtil does not report the stored one as
                // showing, or when none has been created yet.
                if (!DialogUtil.isDialogShow(nameShoppingListDialog) || nameShoppingListDialog == null) {
                    nameShoppingListDialog = MaterialDialog(this).show {
                        title(R.string.enter_shopping_list_name)
                        negativeButton {  }
                        // The entered name, capped at 16 characters, goes to the view model, whose
                        // insert later emits the action that opens the new list.
                        input(maxLength = 16) { _, name ->
                            viewModel.createNewShoppingList(name.toString())
                        }
                    }
                }
                // The add item counts as handled even when a dialog was already open and no new
                // one was built.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initDagger() {
        DaggerShoppingListsComponent
            .builder()
            .appComponent((application as App).appComponent)
            .viewModelModule(ViewModelModule(this))
            .build()
            .inject(this)
    }

    override fun onClick(shoppingListId: Int) {
        openShoppingList(shoppingListId)
    }

    override fun onDeleteClick(shoppingList: ShoppingListModel) {
        // The same guard as the add dialog keeps repeated delete taps from building more dialogs
        // while one is showing.
        if (!DialogUtil.isDialogShow(deleteShoppingListDialog) || deleteShoppingListDialog == null) {
            deleteShoppingListDialog = MaterialDialog(this).show {
                // The confirmation title names the list, so the user sees which list will go.
                title(text = getString(R.string.confirmation_delete_list, shoppingList.name))
                negativeButton {}
                // Only the positive button deletes; the empty negative handler just closes the
                // dialog.
                positiveButton {
                    viewModel.deleteShoppingList(shoppingList)
                }
            }
        }
    }

    private fun openShoppingList(id: Int) {
        val intent = Intent(this, ProductListActivity::class.java)
        // The id travels as an extra under AppConstants.SHOPPING_LIST_ID.
        intent.putExtra(AppConstants.SHOPPING_LIST_ID, id)
        startActivity(intent)
    }

}
