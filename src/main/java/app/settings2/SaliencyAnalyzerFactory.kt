/*
 * create() builds a new SaliencyAnalyzer on each call, passing every one the same injected Clock.
 */
package app.settings2

import kotlin.time.Clock

class SaliencyAnalyzerFactory(private val clock: Clock) {
    fun create(): SaliencyAnalyzer = SaliencyAnalyzer(clock)
}
