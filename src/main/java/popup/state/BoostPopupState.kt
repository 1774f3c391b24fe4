/*
 * A closed set of four singleton popup states that callers can match exhaustively.
 */
package popup.state

sealed interface BoostPopupState {
    data object RateCard : BoostPopupState {
        /**
         * Each state's toString returns a fixed literal equal to its own object name.
         */
        override fun toString(): String {
            return "RateCard"
        }
    }

    data object SelectionSheet : BoostPopupState {
        override fun toString(): String {
            return "SelectionSheet"
        }
    }

    data object ActiveBoost : BoostPopupState {
        override fun toString(): String {
            return "ActiveBoost"
        }
    }

    data object ManualBoostPopup : BoostPopupState {
        override fun toString(): String {
            return "ManualBoostPopup"
        }
    }
}
