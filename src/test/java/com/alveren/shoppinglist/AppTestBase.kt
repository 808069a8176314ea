package com.alveren.shoppinglist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app as the manifest starts it (App, then its activities). Room works on its own
 * background threads, so a check is retried while the main looper takes what they post.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun eventually(check: () -> Unit) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            try {
                check()
                return
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
            }
            Thread.sleep(10)
        }
    }

    /** Taps the action bar item [id], as a user does */
    fun tapActionBarItem(activity: Activity, id: Int) {
        idle()
        find(activity.window.decorView) { it is ActionMenuItemView && it.itemData.itemId == id }!!.performClick()
        idle()
    }

    fun latestDialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

    fun texts(dialog: MaterialDialog): List<String> = texts(dialog.window!!.decorView)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun find(view: View, matches: (View) -> Boolean): View? = when {
        matches(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), matches) }.firstOrNull()
        else -> null
    }

    /** The texts of each row that the list shows, in screen order */
    fun rows(list: RecyclerView): List<List<String>> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
