/*
 * Runs the latest dismiss callback on each true value, then clears the auto-hide flag; false
 * values are ignored.
 */
package app.telmelix.banner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class BannerVisibilityCollector(
    private val bannerCallback: State<(() -> Unit)?>,
    private val visibleState: MutableState<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            bannerCallback.getBannerCallback()?.invoke()
            // With the flag cleared the target follows visible again, so if the caller still
            // passes true the banner reappears.
            visibleState.setBannerVisible(false)
        }
    }
}
