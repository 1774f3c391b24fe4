/*
 * Holds the face check screen's immutable UI state. It starts in initial loading, with retry
 * disabled and the CTA enabled.
 */
package facecheck.ui

import com.e2.landetec.verification.facecheck.internal.ui.FaceCheckDialog

internal data class FaceCheckUiState(
    val isInitialLoading: Boolean = true,
    val isInitialLoadingRetryEnabled: Boolean = false,
    val isCtaEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val dialog: FaceCheckDialog? = null,
    val shouldCloseAsNoRulesSpared: Boolean = false
)
