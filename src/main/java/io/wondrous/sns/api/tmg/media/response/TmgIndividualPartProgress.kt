/*
 * Sealed progress states for one upload part, identified by its chunk index.
 */
package io.wondrous.sns.api.tmg.media.response

sealed class TmgIndividualPartProgress {
    data class InProgress(val chunkIndex: Int, val progress: Double) : TmgIndividualPartProgress()
    /**
     * A finished part carries its eTag in place of a progress value.
     */
    data class Complete(val chunkIndex: Int, val eTag: String) : TmgIndividualPartProgress()
}
