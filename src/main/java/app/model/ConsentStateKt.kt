package app.model

/**
 * Maps the consent state to true or false, or to null when the state gives no decision.
 */
val MercuryUserConsent.isGranted: Boolean?
    get() {
        // This when has no else branch, so adding a Signal value stops compilation here.
        return when (state) {
            Signal.Idle -> true
            Signal.Busy -> false
            Signal.Closed -> null
        }
    }
