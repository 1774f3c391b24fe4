/*
 * Callback that receives a MercuryMessage; WebViewCreatedReporter implements it.
 */
package app.interstitial2

import app.mercury2.MercuryMessage

interface MessageEventSink {
    fun accept(message: MercuryMessage)
}
