package app.observation

import app.model.LookUpValue

// Orders by the number before a trailing "%"; values that are no number come last
class LookUpValueComparator<T> : Comparator<LookUpValue> {
    override fun compare(o1: LookUpValue, o2: LookUpValue): Int {
        // For example, "10%" gives 10. Every non-number gets Int.MAX_VALUE, so non-numbers compare
        // as equal to each other.
        val number1 = o1.lookUpValue.removeSuffix("%").toIntOrNull() ?: Int.MAX_VALUE
        val number2 = o2.lookUpValue.removeSuffix("%").toIntOrNull() ?: Int.MAX_VALUE
        val result =number1.compareTo(number2)
        return result
    }
}
