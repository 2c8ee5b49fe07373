/*
 * Orders HomeEnquiryList items by lower-cased FullName and maps null and empty names to an empty
 * string, so both sort first: for example null, then "alice", then "Bob".
 */
package app.viewmodel

import app.model.HomeEnquiryList
import java.util.Locale

public class NullSafeNameComparator<T> : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        val t1 = (p0 as HomeEnquiryList)
        val name1 = if(t1.FullName.isNullOrEmpty()) "" else t1.FullName.lowercase(Locale.getDefault())
        val t2 = p1 as HomeEnquiryList
        val name2 = if(t2.FullName.isNullOrEmpty()) "" else t2.FullName.lowercase(Locale.getDefault())
        return compareValues(name1, name2)
    }
}
