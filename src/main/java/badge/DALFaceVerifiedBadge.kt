package badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.aa.swipe.R

/**
 * The selfie (face) verified badge drawn at [size]; decorative, so it has no content description.
 */
@Composable
fun DALFaceVerifiedBadge(
    size: Dp,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(R.drawable.ic_verified_badge),
        contentDescription = null,
        modifier = modifier.size(size),
    )
}
