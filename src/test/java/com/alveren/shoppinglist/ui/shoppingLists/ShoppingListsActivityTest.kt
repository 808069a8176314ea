/*
 * Tests the screen of all shopping lists. It checks rows sorted by name with a "bought of total"
 * text and a progress bar, adding a list through a dialog, opening a list from its row, and
 * deleting one after a confirmation. Lists are stored through the data manager before the activity
 * starts. Row checks wait through eventually because rows arrive from Room asynchronously.
 */
package com.alveren.shoppinglist.ui.shoppingLists

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.alveren.shoppinglist.AppTestBase
import com.alveren.shoppinglist.R
import com.alveren.shoppinglist.data.model.ShoppingListModel
import com.alveren.shoppinglist.ui.productList.ProductListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ShoppingListsActivityTest : AppTestBase() {

    /**
     * Inserts the list, reads it back by id and writes the given counts into it, so a row can show
     * counts without storing any products. Returns the id.
     */
    private fun store(name: String, bought: Int = 0, total: Int = 0): Int = runBlocking {
        val dataManager = app.appComponent.dataManager
        val id = dataManager.insertShoppingList(ShoppingListModel(name)).toInt()
        dataManager.updateShoppingList(dataManager.getShoppingListById(id).apply {
            numberPurchasedProducts = bought
            numberProducts = total
        })
        id
    }

    private fun start() = Robolectric.buildActivity(ShoppingListsActivity::class.java).setup().get()

    private fun list(activity: ShoppingListsActivity): RecyclerView = activity.findViewById(R.id.shoppingLists)

    @Test
    fun startShowsStoredListsSortedByName() {
        store("Market")
        // Bakery is stored after Market yet must be listed first, so the order follows the names.
        store("Bakery", bought = 1, total = 4)

        val activity = start()
        val list = list(activity)

        assertEquals("Shopping List", activity.supportActionBar!!.title)
        assertEquals(listOf(listOf("Bakery", "1 of 4"), listOf("Market", "0 of 0")), eventuallyRows(list, 2))
        // 1 bought of 4 gives progress 25, and a total of 0 must still give 0.
        assertEquals(25, list.getChildAt(0).findViewById<ProgressBar>(R.id.progress)!!.progress)
        assertEquals(0, list.getChildAt(1).findViewById<ProgressBar>(R.id.progress)!!.progress)
    }

    @Test
    fun addStoresTheNamedListAndOpensIt() {
        val activity = start()

        tapActionBarItem(activity, R.id.add)
        val dialog = latestDialog()
        assertEquals(listOf("Enter the shopping list name"), texts(dialog).take(1))
        // The name is capped at 16 characters, and OK stays disabled until text is entered.
        assertEquals(16, dialog.getInputLayout().counterMaxLength)
        assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        dialog.getInputField().setText("Groceries")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        // Storing runs off the main thread, so this waits until the next activity has been
        // started. Peeking leaves the intent for nextStartedActivity to take.
        eventually { assertNotNull(shadowOf(activity).peekNextStartedActivity()) }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, intent.component!!.className)
        // The extra must name the list just stored; -1 is only the fallback when the extra is
        // absent.
        val id = intent.getIntExtra("SHOPPING_LIST_ID", -1)
        assertEquals("Groceries", runBlocking { app.appComponent.dataManager.getShoppingListById(id).name })
    }

    @Test
    fun tapOnRowOpensThatList() {
        store("Bakery")
        val marketId = store("Market")
        val list = list(start())

        eventuallyRows(list, 2)
        // Child 1 is Market because rows sort by name, so Market's id, not Bakery's, must be in
        // the intent.
        list.getChildAt(1).performClick()

        val intent = shadowOf(list.context as ShoppingListsActivity).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, intent.component!!.className)
        assertEquals(marketId, intent.getIntExtra("SHOPPING_LIST_ID", -1))
    }

    @Test
    fun deleteAsksFirstThenRemovesTheList() {
        store("Bakery", bought = 1, total = 4)
        store("Market")
        val list = list(start())
        eventuallyRows(list, 2)

        list.getChildAt(0).findViewById<android.view.View>(R.id.deleteShoppingList)!!.performClick()
        assertEquals(listOf("Delete the list Bakery?"), texts(latestDialog()).take(1))
        latestDialog().getActionButton(WhichButton.NEGATIVE).performClick()
        // Cancelling must leave both rows; idle lets any pending main-thread work run before they
        // are counted.
        idle()
        assertEquals(2, rows(list).size)

        list.getChildAt(0).findViewById<android.view.View>(R.id.deleteShoppingList)!!.performClick()
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        eventually { assertEquals(listOf(listOf("Market", "0 of 0")), rows(list)) }
        // The row that showed Bakery's 25 now shows the empty list
        assertEquals(0, list.getChildAt(0).findViewById<ProgressBar>(R.id.progress)!!.progress)
        // LiveData delivers values only while observed, so an empty forever observer lets value
        // fill in from storage.
        val stored = app.appComponent.dataManager.getShoppingListsLiveData().also { it.observeForever {} }
        eventually { assertEquals(listOf("Market"), stored.value?.map { it.name }) }
    }

    /**
     * Waits until exactly count rows show, then returns them freshly read.
     */
    private fun eventuallyRows(list: RecyclerView, count: Int): List<List<String>> {
        eventually { assertEquals(count, rows(list).size) }
        return rows(list)
    }
}
