package tokens

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import app.designtokens2.BoxShadowToken
import com.aa.swipe.v3.ext.applyShadow

/**
 * Raises a round element (the floating buttons) with the drop shadow [shadow] describes.
 */
fun Modifier.elevation(shadow: BoxShadowToken): Modifier = applyShadow(shadow, CircleShape)
