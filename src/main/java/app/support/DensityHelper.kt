/*
 * Converts dp to whole pixels using the screen density, cached after the first load.
 */
package app.support

import android.content.Context
import kotlin.math.ceil

object DensityHelper {
    private var density = 1f

    private fun loadDensity(context: Context) {
        try {
            density = context.resources.displayMetrics.density
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dpToPx(dp:Float,context: Context):Int{
        // 1f doubles as the not-loaded marker; ceil rounds up, so density 1.5 times 3 dp gives
        // 4.5, returned as 5.
        if (density==1f){
            loadDensity(context)
        }

        return if (dp!= 0f) {
            ceil(density * dp).toInt()
        } else {
            0
        }
    }


}
