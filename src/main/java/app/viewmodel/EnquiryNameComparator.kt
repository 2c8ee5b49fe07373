package app.viewmodel

import app.model.HomeEnquiryList

class EnquiryNameComparator : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {

        // Null or empty names compare as "" and sort first; "Alice" precedes "bob"
        // case-insensitively.
        var s1 = if ((o1 as HomeEnquiryList).fullName == null || o1.fullName.isEmpty()) "" else o1.fullName.toLowerCase()
        var s2 = if ((o2 as HomeEnquiryList).fullName == null || o2.fullName.isEmpty()) "" else o2.fullName.toLowerCase()
        //ascending order
        return s1.compareTo(s2)

    }
}
