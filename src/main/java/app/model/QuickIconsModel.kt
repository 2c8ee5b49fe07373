/*
 * Pairs an optional drawable icon with a required text value.
 */
package app.model

import android.graphics.drawable.Drawable

data class QuickIconsModel(
    val drawable: Drawable?,
    val value:String
)
