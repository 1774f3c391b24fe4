package mercury.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mercury2.MercuryBannerHost
import app.mercury2.MercuryEngineProvider

/**
 * Mercury banner for [displayLocation].
 *
 * Renders nothing when Mercury is not initialized, disabled, or has no trigger.
 */
@Composable
fun MercuryMoreSitesBanner(displayLocation: String) {
    // Keyed only on displayLocation, so an engine enabled later is not picked up until the
    // location changes or the composable re-enters composition.
    val trigger = remember(displayLocation) {
        MercuryEngineProvider.peekEngine()?.takeIf { it.isEnabled() }?.currentTrigger
    } ?: return

    MercuryBannerHost(
        message = trigger,
        displayLocation = displayLocation,
        modifier = Modifier.fillMaxWidth(),
    )
}
