package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.ButtonDisplayTemplate
import com.e2p.network._openapigen.affinityratecard._enum.CtaPurchaseFlow
import kotlinx.serialization.Serializable

/**
 * One-click purchase text information
 *
 * @param primary Primary text for one-click purchase button
 * @param secondary Secondary text for one-click purchase button
 * @param reject Reject text for one-click purchase button
 * @param divider Divider text for one-click purchase button
 * @param displayTemplate Display template for one-click purchase button
 * @param purchaseFlow Purchase flow type for one-click purchase button
 */
@Serializable
data class OneClickPurchaseText @JvmOverloads constructor(
    val primary: kotlin.String? = null,
    val secondary: kotlin.String? = null,
    val reject: kotlin.String? = null,
    val divider: kotlin.String? = null,
    val displayTemplate: ButtonDisplayTemplate? = null,
    val purchaseFlow: CtaPurchaseFlow? = null
)
