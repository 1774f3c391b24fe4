/*
 * Reports config lookups to the analytics logger as one shared "Config Access" event. Misses and
 * unexpected values are tracked with a result tag and the config key, while hits are ignored.
 * Neither default, actual nor reconciled values are ever sent, only names and the comment.
 */
package io.wondrous.sns.data.config.internal

import com.meetme.util.android.BundleBuilder
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.logger.SimpleEvent
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SnsLoggerConfigContainerCallbacks @Inject constructor(private val logger: SnsLogger) : ConfigContainer.Callbacks {

    override fun onHit(name: String, value: Any?) {
        // do nothing
    }

    /**
     * The same name goes under both config_key and miss_key.
     */
    override fun onMiss(name: String, defValue: Any?) {
        logger.track(accessEvent, BundleBuilder.newBuilder()
                .putString("result", "miss")
                .putString("config_key", name)
                .putString("miss_key", name)
                .build()
        )
    }

    /**
     * The name is sent under both config_key and exception_key, along with the explanation text.
     */
    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        logger.track(accessEvent, BundleBuilder.newBuilder()
                .putString("result", "exception")
                .putString("config_key", name)
                .putString("exception_key", name)
                .putString("exception_comment", comment)
                .build()
        )
    }

    companion object {
        private val accessEvent = SimpleEvent("Config Access")
    }
}
