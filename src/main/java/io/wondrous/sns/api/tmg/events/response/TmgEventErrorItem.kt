/*
 * One failed event in a batch response: only message is required, while uuid, event and version
 * identify the event and the validation errors detail the failure.
 */
package io.wondrous.sns.api.tmg.events.response

import com.google.gson.annotations.SerializedName

data class TmgEventErrorItem(
        @SerializedName("message")
        val message: String,
        @SerializedName("validationErrors")
        val errors: List<TmgEventValidationError> = emptyList(),

        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("event")
        val schemaName: String? = null,
        @SerializedName("version")
        val schemaVersion: Int? = null
)
