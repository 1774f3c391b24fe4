/*
 * True before configure has run; afterwards it follows the configured
 * autoFetchDeferredShowcaseData flag.
 */
package app.component

val ConsentSettings.isConfigAllowed: Boolean
    get() {
        return when (val c = getConfigState()) {
            is ConsentSettings.ConfigState.Configured -> {
                c.config.autoFetchDeferredShowcaseData
            }

            is ConsentSettings.ConfigState.NotConfigured -> true
        }
    }
