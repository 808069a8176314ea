/*
 * Reports whether a MaterialDialog is showing, returning false for null without ever calling
 * isShowing.
 */
package com.alveren.shoppinglist.util

import com.afollestad.materialdialogs.MaterialDialog

object DialogUtil {
    fun isDialogShow(dialog: MaterialDialog?): Boolean {
        return dialog != null && dialog.isShowing()
    }
}
