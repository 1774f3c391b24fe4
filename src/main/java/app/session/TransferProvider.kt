/*
 * Supplies a MercuryInterstitial when invoked; null is an allowed result.
 */
package app.session

import app.mercury2.MercuryInterstitial

interface TransferProvider {
    operator fun invoke(): MercuryInterstitial?
}
