/*
 * Holds fifteen composable lambdas, each forwarding to the Content function of the
 * EventGuestListLambda object with the same number, so callers reuse one lambda instance per
 * variant instead of building a new one on each use. The values are created once, when this object
 * is first accessed, and stay for as long as the object lives.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EventGuestListComposableSingletons {

    /**
     * The only public lambda here, and the only one with a ColumnScope receiver, so it can be
     * passed as column content; the body ignores the receiver and emits nothing through Lambda1.
     */
    val lambda1: @Composable() (ColumnScope.() -> Unit) =
        { EventGuestListLambda1.Content() }

    private val lambda2: @Composable() (() -> Unit) =
        { EventGuestListLambda2.Content() }

    private val lambda3: @Composable() (() -> Unit) =
        { EventGuestListLambda3.Content() }

    private val lambda4: @Composable() (() -> Unit) =
        { EventGuestListLambda4.Content() }

    private val lambda5: @Composable() (() -> Unit) =
        { EventGuestListLambda5.Content() }

    private val lambda6: @Composable() (() -> Unit) =
        { EventGuestListLambda6.Content() }

    private val lambda7: @Composable() (() -> Unit) =
        { EventGuestListLambda7.Content() }

    private val lambda8: @Composable() (() -> Unit) =
        { EventGuestListLambda8.Content() }

    private val lambda9: @Composable() (() -> Unit) =
        { EventGuestListLambda9.Content() }

    private val lambda10: @Composable() (() -> Unit) =
        { EventGuestListLambda10.Content() }

    private val lambda11: @Composable() (() -> Unit) =
        { EventGuestListLambda11.Content() }

    private val lambda12: @Composable() (() -> Unit) =
        { EventGuestListLambda12.Content() }

    private val lambda13: @Composable() (() -> Unit) =
        { EventGuestListLambda13.Content() }

    private val lambda14: @Composable() (() -> Unit) =
        { EventGuestListLambda14.Content() }

    private val lambda15: @Composable() (() -> Unit) =
        { EventGuestListLambda15.Content() }
}
