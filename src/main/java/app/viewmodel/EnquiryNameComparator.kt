/*
 * Orders HomeEnquiryList items by FullName ascending, case-insensitively via default-locale
 * lowercasing; a null or empty name compares as "" and so sorts first; other types throw
 * ClassCastException.
 */
package app.viewmodel

import app.model.HomeEnquiryList
import java.util.Locale

class EnquiryNameComparator : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {

        var s1 = if ((o1 as HomeEnquiryList).FullName == null || o1.FullName!!.isEmpty()) "" else o1.FullName!!.lowercase(Locale.getDefault())
        var s2 = if ((o2 as HomeEnquiryList).FullName == null || o2.FullName!!.isEmpty()) "" else o2.FullName!!.lowercase(Locale.getDefault())
        //ascending order
        return s1.compareTo(s2)

    }
}
