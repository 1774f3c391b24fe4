/*
 * Exposes a config's live filters section as an RxJava Function, so the object can be passed
 * directly to map.
 */
package io.wondrous.sns

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LiveFiltersConfig

internal object LiveFiltersConfigMapper : Function<LiveConfig, LiveFiltersConfig> {
    override fun apply(it: LiveConfig): LiveFiltersConfig = it.liveFiltersConfig
}
