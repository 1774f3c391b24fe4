/*
 * Extension helpers that build a MercuryConfig from a builder block, then pass it to setConfig
 * (configure) or updateConfig (reconfigure).
 */
package app.mercury2

import app.model.MercuryConfigBuilder

suspend fun MercuryController.configure(block: MercuryConfigBuilder.() -> Unit) {
    val config = MercuryConfigBuilder().apply(block).build()
    setConfig(config)
}

suspend fun MercuryController.reconfigure(block: MercuryConfigBuilder.() -> Unit) {
    val config = MercuryConfigBuilder().apply(block).build()

    updateConfig(config)
}
