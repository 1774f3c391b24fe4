/*
 * Describes an interstitial button as serializable data in which every field is optional, so any
 * property left out defaults to null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.ButtonDisplayTemplate
import com.e2p.network._openapigen.affinityratecard._enum.IconName
import kotlinx.serialization.Serializable

@Serializable
internal data class InterstitialButtonResponse @JvmOverloads constructor(
    val primary: String? = null,
    val secondary: String? = null,
    val icon: IconName? = null,
    val action: InterstitialActionResponse? = null,
    val displayTemplate: ButtonDisplayTemplate? = null,
)
