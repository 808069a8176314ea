package com.alveren.shoppinglist

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Starts the app as a phone does (README): the activity that the manifest marks LAUNCHER, under the
 * App that the manifest names, then prints what its screen shows. Its name keeps it out of `mvn test`.
 */
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().get()
        idle()

        println("[ ${(activity as AppCompatActivity).supportActionBar!!.title} ]")
        val list = find(activity.window.decorView) { it is RecyclerView } as RecyclerView
        rows(list).forEach { println(it.joinToString("  |  ")) }
    }
}
