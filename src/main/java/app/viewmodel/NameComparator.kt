/*
 * Orders HomeEnquiryList items by FullName, lower-cased in the default locale, and treats a null
 * name as empty so that it sorts first.
 */
package app.viewmodel

import app.model.HomeEnquiryList
import java.util.Locale

public class NameComparator<T> : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        val name1 = ((p0 as HomeEnquiryList).FullName ?: "").lowercase(Locale.getDefault())
        val name2 = ((p1 as HomeEnquiryList).FullName ?: "").lowercase(Locale.getDefault())
        return compareValues(name1, name2)
    }
}
