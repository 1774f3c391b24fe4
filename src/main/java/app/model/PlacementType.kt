/*
 * Closed set of five offer placements, each a singleton carrying a string label.
 */
package app.model

/**
 * Placement показа оффера.
 */
sealed interface PlacementType {
    /**
     * Each case returns its own const LABEL, which can also be used where a compile-time constant
     * is required.
     */
    val label: String

    data object Banner : PlacementType {
        const val LABEL: String = "Banner"
        override val label: String get() = LABEL
    }

    data object Interstitial : PlacementType {
        const val LABEL: String = "Interstitial"
        override val label: String get() = LABEL
    }

    data object BriravikCandidate : PlacementType {
        const val LABEL: String = "BriravikCandidate"
        override val label: String get() = LABEL
    }

    data object MoreSites : PlacementType {
        /**
         * This label differs from the object name, so match on LABEL rather than the name.
         */
        const val LABEL: String = "MoreSitesCandidate"
        override val label: String get() = LABEL
    }

    data object Sheet : PlacementType {
        const val LABEL: String = "BottomSheet"
        override val label: String get() = LABEL
    }
}
