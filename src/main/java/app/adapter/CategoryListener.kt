package app.adapter

import android.widget.CheckBox

/**
 * Gives a subcategory list the checkbox of the category row it sits in, so a value entered in a
 * subcategory can check its category too.
 */
interface CategoryListener {
    fun parentCheckBox(): CheckBox
}
