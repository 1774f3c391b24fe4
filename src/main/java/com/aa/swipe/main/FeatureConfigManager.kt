/*
 * Exposes one process-wide SwipeAppConfiguration instance as a Kotlin object.
 */
package com.aa.swipe.main

import com.aa.swipe.main.config.repo.SwipeAppConfiguration

object FeatureConfigManager: SwipeAppConfiguration()
