/*
 * Config source labelled by a type string, yielding a possibly null configuration.
 */
package com.aa.swipe.main.config.domain

import com.aa.swipe.main.AppConfiguration

interface AppConfigSource {
    val type: String

    suspend fun getConfig(): AppConfiguration?
}
