/*
 * Lays out a centred column of the description and two text buttons, filling all the space it is
 * given inside 24 dp of padding. It keeps no state; each button only calls the lambda passed in,
 * so what adding photos or leaving does is up to the caller.
 */
package telmelix.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

/**
 * Shown over the editor when it holds no photos: the description from [descriptionRes] with an
 * action to add photos ([onEditAction]) and one to leave ([onDeleteAction]).
 */
@Composable
internal fun TelmeLixEditorEmptyState(
    descriptionRes: Int,
    onEditAction: () -> Unit,
    onDeleteAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize comes after the caller's modifier, so any size the caller sets still bounds the
    // column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = stringResource(descriptionRes), textAlign = TextAlign.Center)
        // Both button labels are fixed string resources; only the description varies between
        // callers.
        TextButton(onClick = onEditAction) {
            Text(stringResource(R.string.photo_studio_editor_empty_edit))
        }
        TextButton(onClick = onDeleteAction) {
            Text(stringResource(R.string.photo_studio_editor_empty_delete))
        }
    }
}
