/*
 * Offerwall-shown log events, each pairing a readable event name with its constant name as the
 * symbol.
 */
package io.wondrous.sns.rewards

import io.wondrous.sns.logger.SnsLoggedEvent

enum class RewardLoggedEvent(override val eventName: String) : SnsLoggedEvent {
    MOPUB_OFFERWALL("Mopub Offerwall Shown"),
    FYBER_OFFERWALL("Fyber Offerwall Shown"),
    IRONSOURCE_OFFERWALL("Ironsource Offerwall Shown"),
    THEOREMREACH_OFFERWALL("Theoremreach Offerwall Shown");

    /**
     * For example, MOPUB_OFFERWALL yields the symbol "MOPUB_OFFERWALL".
     */
    override val symbol: String
        get() = name
}
