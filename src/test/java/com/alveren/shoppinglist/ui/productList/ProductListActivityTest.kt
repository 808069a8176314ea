/*
 * Drives one list's product screen the way a user reaches it. Lists and products are stored
 * through the data manager, and the lists screen is started. The list's row is tapped, and the
 * intent that tap started builds ProductListActivity. Each test then adds, buys or deletes a
 * product and checks the product rows and the "bought of total" text on the lists screen, which
 * shows the change reached the stored list. Rows come from Room off the main thread, so checks on
 * them run inside eventually.
 */
package com.alveren.shoppinglist.ui.productList

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.alveren.shoppinglist.AppTestBase
import com.alveren.shoppinglist.R
import com.alveren.shoppinglist.data.model.ProductModel
import com.alveren.shoppinglist.data.model.ShoppingListModel
import com.alveren.shoppinglist.ui.shoppingLists.ShoppingListsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProductListActivityTest : AppTestBase() {

    /**
     * Set by open and read later, so the lists screen stays reachable for count checks after the
     * product screen is up; open must run before any use.
     */
    private lateinit var lists: RecyclerView

    /**
     * Takes products as name-to-bought pairs and returns the new list's id; runBlocking waits for
     * the suspending inserts, so the data exists before a screen starts.
     */
    private fun store(listName: String, vararg products: Pair<String, Boolean>): Int = runBlocking {
        val dataManager = app.appComponent.dataManager
        val id = dataManager.insertShoppingList(ShoppingListModel(listName)).toInt()
        products.forEach { dataManager.insertProduct(ProductModel(id, it.first, it.second)) }
        id
    }

    /** Opens the list's product screen from its row on the lists screen, as on a phone */
    private fun open(listName: String): ProductListActivity {
        val listsActivity = Robolectric.buildActivity(ShoppingListsActivity::class.java).setup().get()
        lists = listsActivity.findViewById(R.id.shoppingLists)
        // The row is matched as "0 of 0" even for a list stored with products, so this relies on
        // product inserts leaving the list's own counts unchanged; the wait also lets the rows
        // load before one is tapped.
        eventually { assertTrue(rows(lists).contains(listOf(listName, "0 of 0"))) }
        // rows reads children in getChildAt order, so the index found by name is the view to tap.
        lists.getChildAt(rows(lists).indexOfFirst { it[0] == listName }).performClick()
        // Robolectric records the started activity instead of launching it, and that intent
        // carries the chosen list to the product screen.
        val intent = shadowOf(listsActivity).nextStartedActivity
        return Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
    }

    private fun products(activity: ProductListActivity): RecyclerView = activity.findViewById(R.id.productList)

    /**
     * Reads each row's checkbox in screen order, so bought flags line up with the names from rows.
     */
    private fun bought(products: RecyclerView) =
        (0 until products.childCount).map { products.getChildAt(it).findViewById<CheckBox>(R.id.isProductBuy)!!.isChecked }

    @Test
    fun showsOnlyItsProductsUnboughtFirstAndGoesUp() {
        store("Bakery", "Milk" to true, "Bread" to false, "Apple" to true, "Cake" to false)
        store("Market", "Fish" to false)
        val activity = open("Bakery")
        val products = products(activity)

        eventually { assertEquals("Bakery", activity.supportActionBar!!.title) }
        // Stored as Milk, Bread, Apple, Cake; unbought Bread and Cake come first, then bought
        // Apple and Milk, each group by name, and Market's Fish never appears.
        eventually { assertEquals(listOf("Bread", "Cake", "Apple", "Milk"), rows(products).map { it.single() }) }
        assertEquals(listOf(false, false, true, true), bought(products))

        // The up arrow is found by its content description; tapping it must finish the screen.
        find(activity.window.decorView) { it is ImageButton && it.contentDescription == "Navigate up" }!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addStoresTheProductAndCountsIt() {
        store("Bakery")
        val activity = open("Bakery")

        // Each pass adds one product, and the lists row must read 0 of 1, then 0 of 2, showing the
        // stored count follows each add.
        for ((name, count) in listOf("Milk" to "0 of 1", "Bread" to "0 of 2")) {
            tapActionBarItem(activity, R.id.add)
            val dialog = latestDialog()
            assertEquals(listOf("Enter the product name"), texts(dialog).take(1))
            // The name is capped at 30 characters, and OK stays disabled while the field is empty.
            assertEquals(30, dialog.getInputLayout().counterMaxLength)
            assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
            dialog.getInputField().setText(name)
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            eventually { assertEquals(listOf("Bakery", count), rows(lists).single()) }
        }
        // Bread was added after Milk but is shown first, so unbought products sort by name, not by
        // insertion.
        assertEquals(listOf("Bread", "Milk"), rows(products(activity)).map { it.single() })
    }

    @Test
    fun buyingMovesTheProductDownAndCountsIt() {
        val id = store("Bakery", "Bread" to false, "Cake" to false)
        val products = products(open("Bakery"))
        eventually { assertEquals(2, rows(products).size) }

        // Child 0 is Bread. Ticking it must give 1 of 2, move Bread below Cake and set the
        // progress bar to 50 for one bought out of two.
        products.getChildAt(0).findViewById<CheckBox>(R.id.isProductBuy)!!.performClick()

        eventually { assertEquals(listOf("Bakery", "1 of 2"), rows(lists).single()) }
        assertEquals(listOf("Cake", "Bread"), rows(products).map { it.single() })
        assertEquals(listOf(false, true), bought(products))
        assertEquals(50, lists.getChildAt(0).findViewById<ProgressBar>(R.id.progress)!!.progress)
        // The bought count is read back from storage too, so the change must be persisted, not
        // only shown.
        assertEquals(1, runBlocking { app.appComponent.dataManager.getNumberIsBuyProducts(id) })
    }

    @Test
    fun deleteRemovesTheProductAndCountsIt() {
        store("Bakery", "Bread" to true, "Cake" to false)
        val products = products(open("Bakery"))
        eventually { assertEquals(2, rows(products).size) }

        // Child 1 is Bread, because unbought Cake sorts first. Deleting the only bought product
        // leaves 1 product and 0 bought, hence 0 of 1.
        products.getChildAt(1).findViewById<View>(R.id.deleteProduct)!!.performClick()

        eventually { assertEquals(listOf("Bakery", "0 of 1"), rows(lists).single()) }
        assertEquals(listOf("Cake"), rows(products).map { it.single() })
    }
}
