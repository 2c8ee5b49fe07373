package com.valreto.kitchen.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.model.AppUpdateModel
import com.valreto.kitchen.R

/**
 * Offers a newer version when the update check found one (login and main screen alike). A
 * mandatory update can't be dismissed, and taking it closes the screen.
 */
fun AppCompatActivity.showUpdate(update: AppUpdateModel) {
    if (update.updateAvailable != true) return
    val detail = update.updateDetails.firstOrNull()
    val mandatory = detail?.isMandatory == true
    val builder = AlertDialog.Builder(this)
        .setTitle(R.string.update_available)
        .setMessage(detail?.releaseNote ?: "")
        .setCancelable(!mandatory)
        .setPositiveButton(R.string.update) { _, _ ->
            detail?.playStoreDownloadURL?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            if (mandatory) finish()
        }
    if (!mandatory) builder.setNegativeButton(android.R.string.cancel, null)
    builder.show()
}
