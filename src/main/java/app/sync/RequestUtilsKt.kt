/*
 * Waits for a DataSource to yield a complete result whose items are all valid, then delivers the
 * first item to a callback. awaitNonEmptyResult keeps calling fetch until that holds.
 * collectLatest runs it inside Launcher.runScoped, wraps the payload in an Event, disposes the
 * outcome and then refreshes.
 */
package app.sync

import gesture.Launcher
import app.showcase.Refresher
import app.event.Event
import input.DataSource
import input.ItemValidation
import input.Outcome
import androidx.compose.ui.input.pointer.PointerInputScope
import input.StateChecks

internal suspend fun awaitFirst(dataSource: DataSource): Outcome {
    return dataSource.awaitNonEmptyResult()
}

internal suspend fun DataSource.awaitNonEmptyResult(): Outcome {
    // The only exit is the return: a snapshot that is incomplete, empty or holds any invalid item
    // triggers another fetch.
    while (true) {
        val snapshot = fetch()

        if (StateChecks.isComplete(snapshot.state())) {
            val items = snapshot.items()

            if (items.isNotEmpty() && items.all { ItemValidation.isValid(it) }) {
                return snapshot.items()[0]
            }
        }
    }
}

suspend fun PointerInputScope.collectLatest(
    block: (Event) -> Unit
) {
    Launcher.runScoped(this) {
        val outcome = awaitFirst(this)
        // The outcome is disposed after its payload is read.
        block(Event.of(outcome.payload()))
        outcome.dispose()

        // The safe call skips disposal when refresh returns null.
        Refresher.refresh(this)?.dispose()
    }
}
