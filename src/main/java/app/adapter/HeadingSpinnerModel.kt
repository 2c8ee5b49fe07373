/*
 * Value for a spinner entry that holds a title and whether it is a section header; two entries are
 * equal only when both fields match.
 */
package app.adapter

class HeadingSpinnerModel(val isHeader: Boolean, val title: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeadingSpinnerModel) return false

        if (isHeader != other.isHeader) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isHeader) 1 else 0
        // The flag counts as 1 or 0, so a header titled "A" hashes to 31*1 + 65 = 96.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeadingSpinnerModel(isHeader=$isHeader, title=$title)"
    }


}
