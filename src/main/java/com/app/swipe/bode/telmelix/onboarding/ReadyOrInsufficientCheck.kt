/*
 * Returns true only for completed or partial upload states, so every other UploadState variant
 * counts as not ready.
 */
package com.app.swipe.bode.telmelix.onboarding

import com.app.swipe.bode.telmelix.onboarding.TelmeLixSyncFacade.UploadState.UploadCompleted
import com.app.swipe.bode.telmelix.onboarding.TelmeLixSyncFacade.UploadState.UploadPartial

internal class ReadyOrInsufficientCheck {
    operator fun invoke(state: TelmeLixSyncFacade.UploadState): Boolean =
        state is UploadCompleted || state is UploadPartial
}
