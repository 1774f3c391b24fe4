/*
 * Pairs search metadata with a list of battles, both read from JSON, declared non-null and given
 * no defaults.
 */
package io.wondrous.sns.api.tmg.battles.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.battles.model.TmgBattlesSearchMetadata
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle

data class TmgBattlesSearchResponse(

    @SerializedName("metadata")
    val metadata: TmgBattlesSearchMetadata,
    @SerializedName("battles")
    val battles: List<TmgSnsBattle>
)
