package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designtokens2.tokenBackground
import app.moderation.ModerationResources
import app.ui.text2.Text
import com.aa.swipe.R
import design.tokens.ModeColor

/** Receiver scope for the ban banners. */
object BanBannerScope

/** The banner of a permanent ban; tapping it opens the community guidelines. */
@Composable
fun BanBannerScope.PermanentBanBanner(resources: ModerationResources, onTap: () -> Unit) {
    BanBanner(stringResource(R.string.evvetra_ban_permanent_message), onTap)
}

/**
 * The banner of a temporary ban; [endEpochMillis] carries the view state's ban duration, already
 * formatted for display. Tapping it opens the guidelines.
 */
@Composable
fun BanBannerScope.TemporaryBanBanner(endEpochMillis: String, resources: ModerationResources, onTap: () -> Unit) {
    BanBanner(stringResource(R.string.evvetra_ban_temporary_message, endEpochMillis), onTap)
}

@Composable
private fun BanBanner(message: String, onTap: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .tokenBackground(ModeColor.alert)
            .clickable { onTap() },
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = message, color = ModeColor.onAlert)
        Text(text = stringResource(R.string.evvetra_ban_guidelines_link), color = ModeColor.onAlert)
    }
}
