/*
 * Forbidden-operation reasons, each carrying its own lowercase string code.
 */
package io.wondrous.sns.data.model

enum class OperationForbiddenReason(val reason: String) {
    USER_DISPLAY(reason = "user_display"),
    STREAM_DESCRIPTION(reason = "stream_description")
}
