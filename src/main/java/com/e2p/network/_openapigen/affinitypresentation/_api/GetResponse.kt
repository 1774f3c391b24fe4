/*
 * Serializable reply with three optional sections sharing the MatchesGetResponse type; any section
 * missing from input decodes as null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class GetResponse @JvmOverloads constructor(
    public val matches: MatchesGetResponse? = null,
    public val pendingMatches: MatchesGetResponse? = null,
    public val pendingNotes: MatchesGetResponse? = null,
)
