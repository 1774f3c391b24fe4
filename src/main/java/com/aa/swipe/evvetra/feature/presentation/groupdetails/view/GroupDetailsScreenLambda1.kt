/*
 * Composes one layout node for an animated-visibility block and emits q2_2.e as its only child;
 * GroupDetailsScreenSingletons.lambda1 wraps it. Control runs from the modifier and measure
 * policy, through starting the node and setting its properties via an Updater, to the child call
 * and endNode. The node start and end must stay paired, and so must the trace start and end.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.view

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.appbar.q2_2

internal object GroupDetailsScreenLambda1 :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        `$changed`: Int,
    ) {
        if (isTraceInProgress()) {
            // Key 1002402204 matches the key given to composableLambdaInstance for lambda1 in
            // GroupDetailsScreenSingletons, so a change to one needs the other.
            traceEventStart(1002402204, `$changed`, -1, "com.aa.swipe.evvetra.feature.presentation.groupdetails.view.ComposableSingletons\$GroupDetailsScreenKt.lambda-1.<anonymous> (GroupDetailsScreen.kt:250)")
        }
        val modifier =
            s_2.n(
                w_2.h(
                    Modifier.Companion,
                    0.0f,
                    1,
                    null,
                ),
                50.dp,
            )

        val columnMeasurePolicy =
            f_2.a(
                c_2.a.e(),
                Alignment.Companion.g(),
                composer,
                54,
            )

        val localMap = currentCompositeKeyHashCode.hashCode()
        val localCompositionContext = composer.currentCompositionLocalMap
        // The modifier is materialized against this composer before the node starts, and it is set
        // on the node last, after the measure policy, locals and key hash.
        val localModifier =
            composer.materializeModifier(
                modifier,
            )

        // Emit (or reuse) the layout node that hosts the progress indicator
        val localComposeNodeCompositeKeyHash = ComposeUiNode.Companion
        val localComposeNodeApplier = localComposeNodeCompositeKeyHash.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // When inserting, as on first composition, a new node is built from
        // ComposeUiNode.Constructor; otherwise the node already in this slot is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(localComposeNodeApplier)
        } else {
            composer.useNode()
        }
        // Updater.set applies a value only when inserting or when it differs from the last value
        // set, so a recomposition with unchanged inputs makes no node writes.
        val localComposeNodeComposerSync = Updater<ComposeUiNode>(composer)
        localComposeNodeComposerSync.set(
            columnMeasurePolicy,
            localComposeNodeCompositeKeyHash.SetMeasurePolicy,
        )
        localComposeNodeComposerSync.set(
            localCompositionContext,
            localComposeNodeCompositeKeyHash.SetResolvedCompositionLocals,
        )
        val localCompositeKeyHash = localComposeNodeCompositeKeyHash.SetCompositeKeyHash
        // The key hash follows the same rule by hand: it is stored and applied on first
        // composition, then skipped while it equals the remembered value.
        if (composer.inserting || composer.rememberedValue() != localMap) {
            composer.updateRememberedValue(localMap)
            composer.apply(
                localMap,
                localCompositeKeyHash,
            )
        }
        localComposeNodeComposerSync.set(
            localModifier,
            localComposeNodeCompositeKeyHash.SetModifier,
        )

        val content =
            ColumnScopeInstance.INSTANCE
        // Called between the node's setup and endNode, so anything it emits is placed as this
        // node's child.
        q2_2.e(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
