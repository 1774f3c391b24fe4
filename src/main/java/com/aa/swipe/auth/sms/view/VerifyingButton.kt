/*
 * Renders a fixed verifying state as a classic Android View built from Compose, for use in
 * view-based layouts. Content draws a full-width box with the button corner radius and centers a
 * spinner and a string-resource label inside it. Nothing in it takes input or state, so it looks
 * the same for as long as it is shown.
 */
package com.aa.swipe.auth.sms.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeTheme
import app.ui.text2.Text
import app.designtokens2.applyBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

class VerifyingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The composition is built when the view attaches to a window, so Content first runs then
     * rather than at construction.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean = true

    @Composable
    override fun Content() {
        SwipeTheme {
            // The background is applied before padding, so the quaternaryOpaque rounded fill
            // covers the 16dp inset as well as the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .applyBackground(
                        DesignTokens.Color.OnBackground.quaternaryOpaque,
                        DesignTokens.BorderRadius.button.radius
                    )
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // With no progress value the indicator spins indefinitely; it shares the
                    // inverse token with the label, so the spinner and text match.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = DesignTokens.Color.OnBackground.inverse.color,
                        strokeWidth = 3.dp
                    )
                    Text(
                        text = stringResource(R.string.neo_verify_phone_verifying_button),
                        color = DesignTokens.Color.OnBackground.inverse,
                        style = TypographyBodyTokens.sm,
                    )
                }
            }
        }
    }

    /**
     * Reports this class name to accessibility services rather than the AbstractComposeView one.
     */
    override fun getAccessibilityClassName(): String {
        return VerifyingButton::class.java.name
    }
}
