package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

/**
 * With no properties, every instance encodes to an empty object.
 */
@Serializable
class MatchesGetResponseItem {
}
