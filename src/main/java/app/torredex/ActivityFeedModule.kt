/*
 * Creates the UnicodeLookup, returning a new UnicodeLookupImpl on every createState call.
 */
package app.torredex

import app.emoji.UnicodeLookup
import app.emoji.UnicodeLookupImpl

object ActivityFeedModule {
    fun createState(): UnicodeLookup {
        return UnicodeLookupImpl()
    }
}
