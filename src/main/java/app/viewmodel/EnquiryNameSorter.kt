package app.viewmodel

import app.model.HomeEnquiryList

class EnquiryNameSorter : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {

        // Any non-HomeEnquiryList argument throws ClassCastException; null or empty names sort
        // first, ignoring case.
        var s1 = if ((o1 as HomeEnquiryList).fullName == null || o1.fullName.isEmpty()) "" else o1.fullName.toLowerCase()
        var s2 = if ((o2 as HomeEnquiryList).fullName == null || o2.fullName.isEmpty()) "" else o2.fullName.toLowerCase()
        //ascending order
        return s1.compareTo(s2)

    }
}
