/*
 * Draws the boost_on drawable centred in a Box at 80 by 80 dp. BoostIcon passes a fixed size
 * modifier, and BoostImageIcon applies that modifier before its own sizing.
 */
package boost.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

@Composable
fun BoostIcon() {
    BoostImageIcon(
        modifier = Modifier
            .size(80.dp, 80.dp)
    )
}

/**
 * The alignment comes from the Box scope, so it is attached with then onto the caller's modifier,
 * and the fixed 80 dp width and height come after it.
 */
@SuppressLint("ModifierParameter")
@Composable
fun BoostImageIcon(modifier: Modifier) {
    Box {
        Image(
            painter = painterResource(id = R.drawable.boost_on),
            contentDescription = "Boost icon",
            modifier = modifier
                .then(Modifier.align(Alignment.Center))
                .width(80.dp)
                .height(80.dp)
        )
    }
}
