/*
 * Shows the report choices in a modal bottom sheet whose main content is empty. The selection
 * state lives in the model: each row reflects its selection's selected flag. A tap on a row or on
 * its radio button passes that row's reasonId to onOptionSelected, leaving the caller to update
 * the model and recompose. The caller also owns the sheet state that opens and hides the sheet.
 */
package reportui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.report.model.ReportModel
import app.tokens.applySpacingPadding
import design.tokens.SemanticSpacingTokens

/**
 * The report sheet: title, description, one selectable row per reason and the submit button.
 * Selecting a row reports its reasonId; the sheet's own state is driven by the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComponentBase.ReportBottomSheet(
    reportModel: ReportModel,
    onOptionSelected: (Int) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    state: ModalBottomSheetState,
) {
    // The content slot is empty, so the layout adds only the sheet and its scrim over what is
    // already on screen.
    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .applySpacingPadding(SemanticSpacingTokens.small)
            ) {
                Text(text = reportModel.title, style = MaterialTheme.typography.h6)
                Text(text = reportModel.description, style = MaterialTheme.typography.body2)
                // Rows follow the order of reportSelections; several can appear selected if the
                // model marks several, since nothing here limits the choice to one.
                reportModel.reportSelections.forEach { selection ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = selection.selected,
                                onClick = { onOptionSelected(selection.reasonId) }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button repeats the row's click handler, so a tap on either one
                        // reports the same reasonId.
                        RadioButton(
                            selected = selection.selected,
                            onClick = { onOptionSelected(selection.reasonId) }
                        )
                        Text(text = selection.name, style = MaterialTheme.typography.subtitle1)
                    }
                }
                // The submit button is always enabled, so checking that a reason was chosen is
                // left to onSubmit.
                Button(
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = reportModel.ctaText)
                }
            }
        },
        content = {}
    )
}
