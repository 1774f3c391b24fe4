/*
 * Supplies a composable lambda that emits no content; it is handed out through
 * GroupDetailsSheetSingletons.getContent.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object GroupDetailsSheetLambda1 : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        // The body is skipped only when the low two bits of $changed equal 2 and the composer is
        // skipping. With skipping true, $changed 2 skips and 0 runs. Either way, nothing is
        // emitted.
        if ((`$changed` and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1640166516, `$changed`, -1, "com.aa.swipe.evvetra.feature.presentation.groupdetails.view.ComposableSingletons\$GroupDetailsSheetKt.lambda-1.<anonymous> (GroupDetailsSheet.kt:51)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
