/*
 * Reveals or hides a view by resizing its layout height every frame for 200 ms; collapse then sets
 * the view GONE.
 */
package app.support

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/** Shows or hides a view by animating its height. */
object ExpandUtils {

    fun expand(view: View) {
        // The view is measured at its parent's width with an unbounded height to get the full
        // content height; without a View parent, the width falls back to 0.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = view.measuredHeight
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        animate(view, 1, target, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun collapse(view: View) {
        animate(view, view.measuredHeight, 0, 0) { view.visibility = View.GONE }
    }

    private fun animate(view: View, from: Int, to: Int, end: Int, done: () -> Unit = {}) {
        val animation = object : Animation() {
            override fun applyTransformation(time: Float, t: Transformation) {
                // Between the ends the height is interpolated, e.g. 1 to 201 at time 0.5 gives 1 +
                // 100 = 101; the last frame sets end instead, so an expanded view ends at
                // WRAP_CONTENT and follows later content changes.
                view.layoutParams.height = if (time == 1f) end else from + ((to - from) * time).toInt()
                view.requestLayout()
                if (time == 1f) done()
            }

            override fun willChangeBounds() = true
        }
        animation.duration = 200
        view.startAnimation(animation)
    }
}
