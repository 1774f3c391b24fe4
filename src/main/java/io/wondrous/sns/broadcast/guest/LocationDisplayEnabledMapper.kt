/*
 * RxJava function that reduces each emitted LiveConfig to its isLocationDisplayEnabled flag.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig

internal object LocationDisplayEnabledMapper : Function<LiveConfig, Boolean> {

	override fun apply(config: LiveConfig): Boolean {
		return config.isLocationDisplayEnabled
	}

}
