package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes shared by the small design-system pieces (badges). */
object ShapeDefaults {
    /** Badges are round: a circle, or a pill once wider than tall. */
    val defaultShape: Shape = CircleShape
}
