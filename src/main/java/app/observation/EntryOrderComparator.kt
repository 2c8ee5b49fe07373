package app.observation

import app.model.ObservationsSubCategoryModel

// Orders by the numeric part of the look-up value; values that don't parse go last
class EntryOrderComparator<T> : Comparator<T> {
    /**
     * Casts throw if T is not ObservationsSubCategoryModel.
     */
    override fun compare(o1: T, o2: T): Int {
        val x =
            o1 as ObservationsSubCategoryModel
        val y = o2 as ObservationsSubCategoryModel
        // A null result becomes Int.MAX_VALUE, so such entries compare equal to each other.
        val v1 = x.lookUpValue.substringBefore("%").toIntOrNull() ?: Int.MAX_VALUE
        val v2 = y.lookUpValue.substringBefore("%").toIntOrNull() ?: Int.MAX_VALUE
        return v1.compareTo(v2)
    }
}
