/*
 * Renders the empty-conversation prompt as one Text centred in a box that fills its parent, with
 * the text taken from a string resource formatted with the recipient's name.
 */
package app.messages.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

/**
 * Shown while a conversation has no messages: a prompt to say hello to the recipient. Tapping it
 * runs onActionClicked.
 */
@Composable
fun EmptyState(
    name: String = "",
    onActionClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the 24 dp padding band takes taps as well as the centred
    // text.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onActionClicked)
            .padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The name is the resource's format argument, and the text is centred line by line as well
        // as in the box.
        Text(
            text = stringResource(R.string.messages_empty_state_title, name),
            textAlign = TextAlign.Center,
        )
    }
}
