/*
 * Reads loadingTimeout from the next-guest config as an Int, passing it through unchanged.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.NextGuestConfig

internal object LiveNextGuestViewModelNextGuestLoadingTimeout1 : Function<NextGuestConfig, Int> {
    override fun apply(it: NextGuestConfig) = it.loadingTimeout
}
