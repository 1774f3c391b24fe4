package app.locale

import app.network.provider.LoginSourceFallback
import login.LoginSource

/** Looks up a [LoginSource] by key, falling back to one derived from the map when the key is missing. */
interface MapFallbackLookup {

    companion object {

        /**
         * A missing key yields the fallback derived from the whole map, never null.
         */
        fun lookup(map: Map<String, LoginSource>, key: String): LoginSource =
            map[key] ?: LoginSourceFallback[map]
    }
}
