package io.wondrous.sns.data.events.model

import androidx.annotation.RestrictTo

/**
 * Used as a base type for SnsEvent event bodies
 */
abstract class TmgEventBody(
    @Transient
    private val schema: TmgEventSchema
) {
    /**
     * Transient keeps the schema out of the serialized body, so it is exposed here instead.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getSchema(): TmgEventSchema = schema
}
