/*
 * Encodes how the sentence builder screen ended as a string extra on an Intent and decodes it
 * back. createResultIntent writes the value from toExtraValue, and fromIntent reads it with the
 * same key and strings.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import android.content.Intent

sealed class SentenceBuilderResult {
    data object Completed : SentenceBuilderResult()
    data object Skipped : SentenceBuilderResult()
    data object Cancelled : SentenceBuilderResult()

    internal fun toExtraValue(): String = when (this) {
        Completed -> VALUE_COMPLETED
        Skipped -> VALUE_SKIPPED
        Cancelled -> VALUE_CANCELLED
    }

    fun createResultIntent(): Intent =
        Intent().putExtra(EXTRA_RESULT, toExtraValue())

    companion object {
        private const val EXTRA_RESULT = "sentence_builder_result"
        private const val VALUE_COMPLETED = "completed"
        private const val VALUE_SKIPPED = "skipped"
        private const val VALUE_CANCELLED = "cancelled"

        fun fromIntent(intent: Intent?): SentenceBuilderResult {
            // A null intent, a missing extra or any unknown value all fall to Skipped, and the
            // skipped string itself is matched only by else.
            return when (intent?.getStringExtra(EXTRA_RESULT)) {
                VALUE_COMPLETED -> Completed
                VALUE_CANCELLED -> Cancelled
                else -> Skipped
            }
        }
    }
}
