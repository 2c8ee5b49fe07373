/*
 * Shows a single full-screen progress dialog per manager and tracks it until dismissed. show()
 * creates the dialog only when none is held, so repeated calls reuse it. dismiss() closes it and
 * clears the reference so the next show() builds a new one.
 */
package app.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowInsets
import com.valreto.kitchen.R

class ProgressDialogManager {
    private var dialog: WindowInsetsDialog? = null

    fun show(context: Context, title: String = "Loading"): Dialog {
        // The cast throws ClassCastException unless context is an Activity, such as when an
        // application context is passed.
        val currentActivity: Activity = context as Activity
        val inflater = currentActivity.layoutInflater
        val view = inflater.inflate(R.layout.layout_progress, null)
        // Later calls still inflate a view, but it is discarded and the held dialog is returned.
        if (dialog == null) {
            dialog = WindowInsetsDialog(context).apply {
                setContentView(view)
                show()
            }
        }
        return dialog!!
    }

    class WindowInsetsDialog(context: Context) : Dialog(context, R.style.CustomDialogTheme) {
        init {
            window?.decorView?.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
                consumeInsets(
                    v,
                    insets
                )
            }
        }

        companion object {
            private fun consumeInsets(v: View, insets: WindowInsets): WindowInsets {
                // Consuming the insets stops them from being passed further down the dialog's view
                // tree.
                return insets.consumeSystemWindowInsets()
            }
        }
    }

    fun isDialogShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    fun dismiss() {
        dialog?.let {
            it.dismiss()
            // Clearing the field lets a later show() create a fresh dialog.
            dialog = null
        }
    }
}
