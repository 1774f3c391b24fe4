/*
 * Composes one node laid out by a box measure policy and emits q2_2.e inside it;
 * GroupDetailsScreenSingletons.lambda2 wraps it. It follows the same steps as
 * GroupDetailsScreenLambda1 but differs in two places: the modifier is only w_2.f on
 * Modifier.Companion, and the measure policy is a box policy. The node start and end must stay
 * paired, and so must the trace start and end.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.view

import androidx.compose.ui.Alignment
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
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
import app.appbar.q2_2

internal object GroupDetailsScreenLambda2 :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        `$changed`: Int,
    ) {
        if (isTraceInProgress()) {
            // Key 1818435327 must match the key passed for lambda2 in
            // GroupDetailsScreenSingletons.
            traceEventStart(1818435327, `$changed`, -1, "com.aa.swipe.evvetra.feature.presentation.groupdetails.view.ComposableSingletons\$GroupDetailsScreenKt.lambda-2.<anonymous> (GroupDetailsScreen.kt:436)")
        }
        val modifier =
            w_2.f(
                Modifier.Companion,
                0.0f,
                1,
                null,
            )

        // The second argument to maybeCachedBoxMeasurePolicy is propagateMinConstraints. False
        // means the children are measured with minimum width and height reset to zero, not with
        // the box's own minimums.
        val boxMeasurePolicy =
            maybeCachedBoxMeasurePolicy(
                Alignment.Companion.e(),
                false,
            )

        val localMap = currentCompositeKeyHashCode.hashCode()
        val localCompositionContext = composer.currentCompositionLocalMap
        val localModifier =
            composer.materializeModifier(
                modifier,
            )

        // Emit (or reuse) the box node that hosts the progress indicator
        val localComposeNodeCompositeKeyHash = ComposeUiNode.Companion
        val localComposeNodeApplier = localComposeNodeCompositeKeyHash.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // startReusableNode is paired with endNode at the end. Between them, inserting decides
        // whether a new node is created or the existing one is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(localComposeNodeApplier)
        } else {
            composer.useNode()
        }
        // The properties are set in this order: measure policy, resolved locals, key hash, then
        // modifier. Each write is skipped when the value equals the one already applied.
        val localComposeNodeComposerSync = Updater<ComposeUiNode>(composer)
        localComposeNodeComposerSync.set(
            boxMeasurePolicy,
            localComposeNodeCompositeKeyHash.SetMeasurePolicy,
        )
        localComposeNodeComposerSync.set(
            localCompositionContext,
            localComposeNodeCompositeKeyHash.SetResolvedCompositionLocals,
        )
        val localCompositeKeyHash = localComposeNodeCompositeKeyHash.SetCompositeKeyHash
        // For example, a recomposition whose hash equals the remembered value leaves the node's
        // key hash untouched.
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
            BoxScopeInstance
        // Emitted inside the box before endNode, so it becomes the box's child.
        q2_2.e(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
