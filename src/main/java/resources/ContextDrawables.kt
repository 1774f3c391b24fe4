package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads a drawable (vectors included) through the context's theme; null when it can't be loaded.
 */
object ContextDrawables {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableId)
}
