/*
 * Delegates each operation to the interstitial manager: isEnabled asks canShowNow, isSubscribed
 * asks isLoaded, and refresh calls show.
 */
package app.mercury

import com.aa.swipe.piertopier.domain.InterstitialManager

class MercuryOperationsImpl(private val mercuryFacade: InterstitialManager) : MercuryOperations {
    override suspend fun isEnabled(): Boolean = mercuryFacade.canShowNow()

    override suspend fun isSubscribed(): Boolean = mercuryFacade.isLoaded()

    override suspend fun refresh() {
        mercuryFacade.show()
    }
}
