/*
 * Interaction intent kinds, serialized as their integer value through InteractionIntentSerializer,
 * with a lookup from an integer back to its constant.
 */
package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = InteractionIntentSerializer::class)
enum class InteractionIntent(override val value: Int): ApiEnum{
    Social(1),
    Dating(2),
    Mixed(3);
    companion object {
        /**
         * Built once from the constants, so its keys are 1, 2 and 3.
         */
        val map: Map<Int, InteractionIntent> = values().associateBy {
            it.value
        }

        // Unknown or missing values fall back to Dating
        fun fromValue(value: Int?): InteractionIntent = map[value] ?: Dating
    }

}
