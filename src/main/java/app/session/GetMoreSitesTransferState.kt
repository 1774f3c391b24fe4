package app.session

import app.model.ChildSite

/**
 * Returns the current state of more-sites transfers.
 */
interface GetMoreSitesTransferState {
  operator fun invoke(): TransferState

  /**
   * A closed set of states. A finished transfer maps back to Idle, never to Success.
   */
  sealed interface TransferState {
    /**
     * No active transfer.
     */
    object Idle : TransferState

    /**
     * The user transferred to these brands.
     */
    data class Success(val qualifiedBrands: List<ChildSite>) : TransferState
  }
}
