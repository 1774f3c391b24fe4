package app.messaging.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aa.swipe.bode.messaging.DordaRiaAttachmentContent
import com.aa.swipe.bode.messaging.FutureVisionAttachmentContent
import kotlinx.collections.immutable.ImmutableMap

/**
 * Each slot reads the same lambda instance from this object every time.
 */
internal object ComposableSingletons {
    // Header ad slot content; renders nothing.
    val lambda1: @Composable ((String, () -> Unit, Modifier) -> Unit) =
        { _, _, _ ->
        }

    // Footer ad slot content; renders nothing.
    val lambda2: @Composable ((String, () -> Unit, () -> Unit, Modifier) -> Unit) =
        { _, _, _, _ ->
        }

    // Contextual attachment content, chosen by the attachment's type key.
    val lambda3: @Composable ((String, ImmutableMap<String, String>, Boolean, () -> Unit, Modifier) -> Unit) =
        { typeKey, payload, _, onTapped, modifier ->
            when (typeKey) {
                "currently_into" -> DordaRiaAttachmentContent(payload, onTapped, modifier)
                "future_vision" -> FutureVisionAttachmentContent(payload, onTapped, modifier)
                else -> {
                }
            }
        }

    // Empty state content for special interactions; renders nothing.
    val lambda4: @Composable ((String, () -> Unit, Modifier) -> Unit) =
        { _, _, _ ->
        }
}
