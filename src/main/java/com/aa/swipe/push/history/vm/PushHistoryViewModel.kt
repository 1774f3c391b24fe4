/*
 * Turns stored push-history records into display models for an MVI screen, and routes user actions
 * to replay, clipboard copy and a JSON import dialog. handleAction sends each action to its
 * handler. loadEntities caches the repository's records in entities and publishes their display
 * form. replay and copyToClipboard look items up only in that cache, so they do nothing until
 * Start has loaded it. The import dialog's visibility, text and result live in state and are reset
 * on show, on dismiss and on each edit.
 */
package com.aa.swipe.push.history.vm

import app.push.dao.PushHistoryItem
import app.push.dao.toRemoteMessage
import app.pushhistory.PushHistoryItemModel
import app.push2.PushItemRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.push.domain.HandlePushNotificationUseCase
import com.aa.swipe.push.domain.PushHistoryImporter
import com.aa.swipe.push.history.models.PushHistoryAction
import com.aa.swipe.push.history.models.PushHistoryCommand
import com.aa.swipe.push.history.models.PushHistoryState
import com.aa.swipe.push.history.models.PushHistoryState2
import kotlinx.collections.immutable.toImmutableList
import org.json.JSONObject
import java.util.Date

class PushHistoryViewModel(
    private val repo: PushItemRepository,
    private val replayUseCase: HandlePushNotificationUseCase,
    private val importUseCase: PushHistoryImporter
) : MviViewModel<PushHistoryState>(PushHistoryState()) {

    companion object {
        private const val PRETTY_PRINT_INDENT = 2

        /**
         * Pretty-prints the payload with two-space indentation only when it parses as a JSON
         * object. Anything else, including a JSON array or malformed text, throws inside
         * JSONObject and is shown exactly as stored. The timestamp and foreground flag use their
         * default toString forms.
         */
        private fun PushHistoryItem.toItem(): PushHistoryItemModel {
            val prettyPayload = try {
                JSONObject(payload).toString(PRETTY_PRINT_INDENT)
            } catch (_: Exception) {
                payload
            }
            return PushHistoryItemModel(
                itemId = id,
                dateCreated = Date(timestampMilli).toString(),
                wasAppRunning = wasAppInForeground.toString(),
                payload = prettyPayload
            )
        }
    }

    /**
     * Holds the last list read from the repository. Id lookups in replay and copyToClipboard
     * search this list, not the rendered items in state.
     */
    private var entities: List<PushHistoryItem> = emptyList()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PushHistoryAction.Start -> start()
            is PushHistoryAction.Back -> dispatchCommand(PushHistoryCommand.GoBack)
            is PushHistoryAction.Replay -> replay(action.itemId)
            is PushHistoryAction.CopyToClipboard -> copyToClipboard(action.itemId)
            is PushHistoryAction.ShowImportDialog -> showImportDialog()
            is PushHistoryAction.DismissImportDialog -> dismissImportDialog()
            is PushHistoryAction.UpdateImportText -> updateImportText(action.text)
            is PushHistoryAction.SubmitImport -> submitImport()
        }
    }

    fun dismissImportDialog() {
        updateState(
            state.value.copy(
                showImportDialog = false,
                importText = "",
                importResult = PushHistoryState2.Idle
            )
        )
    }

    suspend fun copyToClipboard(itemId: Int) {
        // An unknown id, or any id before the first load, returns silently without dispatching a
        // command.
        val item = entities.firstOrNull { it.id == itemId } ?: return
        val prettyJson = try {
            JSONObject(item.payload).toString(PRETTY_PRINT_INDENT)
        } catch (_: Exception) {
            item.payload
        }
        dispatchCommand(PushHistoryCommand.CopyToClipboard(prettyJson))
    }

    fun replay(itemId: Int) {
        val item = entities.firstOrNull { it.id == itemId } ?: return
        // The record's own id is passed alongside the message rebuilt from it.
        replayUseCase.handleRemoteMessage(item.toRemoteMessage(), item.id)
    }

    suspend fun start() {
        loadEntities()
    }

    suspend fun loadEntities() {
        // Replaces the cache wholesale, and state items are rebuilt from it, so both lists keep
        // the same order.
        entities = repo.getPushItems()
        updateState(
            state.value
                .copy(items = entities.map { it.toItem() }.toImmutableList())
        )
    }

    /**
     * Opens with empty text and an Idle result, discarding any earlier attempt.
     */
    fun showImportDialog() {
        updateState(
            state.value.copy(
                showImportDialog = true,
                importText = "",
                importResult = PushHistoryState2.Idle
            )
        )
    }

    suspend fun submitImport() {
        try {
            // Imports whatever text the dialog currently holds; updateImportText keeps that text
            // current.
            val result = importUseCase.importPayload(state.value.importText)

            when (result) {
                is PushHistoryImporter.ImportResult.Success -> {
                    // The list is reloaded first so the imported item appears. The copy below then
                    // reads state.value after the reload, so the new items are kept.
                    loadEntities()
                    // A warning keeps the dialog open with the entered text.
                    val hasWarning = result.warning != null
                    updateState(
                        state.value.copy(
                            showImportDialog = hasWarning,
                            importText = if (hasWarning) state.value.importText else "",
                            importResult = PushHistoryState2.Success(result.warning)
                        )
                    )
                }

                is PushHistoryImporter.ImportResult.Error -> {
                    // The dialog stays open with its text, so the user can correct it and submit
                    // again.
                    updateState(
                        state.value.copy(
                            importResult = PushHistoryState2.Error(result.message)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions from the importer or from the reload become an Error result, with the
            // exception message prefixed.
            updateState(
                state.value.copy(
                    importResult = PushHistoryState2.Error("Import failed: ${e.message}")
                )
            )
        }
    }

    fun updateImportText(text: String) {
        // Each edit clears the previous result, so a stale error or warning disappears once the
        // text changes.
        updateState(
            state.value.copy(
                importText = text,
                importResult = PushHistoryState2.Idle
            )
        )
    }
}
