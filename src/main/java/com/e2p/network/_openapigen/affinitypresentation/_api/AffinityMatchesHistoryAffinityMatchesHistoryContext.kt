package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.eepresentation._enum.ContextItemState
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import kotlinx.serialization.Serializable

/**
 * AffinityMatchesHistoryAffinityMatchesHistoryContext.
 */
@Serializable
data class AffinityMatchesHistoryAffinityMatchesHistoryContext @JvmOverloads constructor(

    val mediaType: ContextItemType? = null,

    val mediaState: ContextItemState? = null,

    val mediaUri: kotlin.String? = null,

    val titleText: kotlin.String? = null,

    val contentText: kotlin.String? = null,

    val deletionText: kotlin.String? = null,

    val alternativeText: kotlin.String? = null

)
