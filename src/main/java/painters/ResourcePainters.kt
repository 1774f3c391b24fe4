package painters

import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.content.ContextCompat
import com.aa.swipe.v3.discovery.presentation.view.DrawablePainter

/**
 * Painters made outside composition (e.g. in a view-based bind) from a drawable resource.
 */
object ResourcePainters {
    /** A resource that resolves to no drawable gives a null painter. */
    fun fromResource(context: Context, resId: Int): Painter? =
        ContextCompat.getDrawable(context, resId)?.let { DrawablePainter(it) }
}
