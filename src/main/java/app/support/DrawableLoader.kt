package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object DrawableLoader {

    /**
     * Loads a vector drawable compatible with all API levels
     * @param context Application/Activity context
     * @param resourceId Drawable resource ID
     * @return Drawable or null if loading fails
     */
    fun loadDrawable(context: Context, @DrawableRes resourceId: Int): Drawable? {
        // Passing the context's theme lets theme attributes used by the vector resolve.
        return VectorDrawableCompat.create(
            context.resources,
            resourceId,
            context.theme
        )
    }
}
