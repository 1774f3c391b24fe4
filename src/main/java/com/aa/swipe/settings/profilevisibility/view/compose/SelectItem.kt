/*
 * Lays out a title column that takes all spare width, beside a trailing radio button or lock icon.
 * The row itself is the only selectable target.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.AppTheme

/**
 * One visibility choice of [SelectList]: its title, subtitle (when given) and description, with a radio button that
 * shows it chosen, or a lock when it is locked. The whole row takes the tap.
 */
@Composable
fun SelectItem(
    title: String,
    subTitle: String?,
    description: String,
    isSelected: Boolean,
    isLocked: Boolean,
    onClick: () -> Unit,
) {
    // selectable with Role.RadioButton gives the whole row the selected state and radio semantics.
    // onClick fires even while isLocked is true, so the caller decides what a tap on a locked
    // choice does.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = isSelected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the texts wrap in the remaining width, so the trailing control stays on
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = TextStyle(color = AppTheme.colors.textPrimary, fontSize = AppTheme.fontSizes.large,
                fontWeight = FontWeight.Bold, fontFamily = AppTheme.fonts.regular))
            // A null subtitle draws nothing, leaving no gap between the title and the description.
            subTitle?.let {
                Text(it, style = TextStyle(color = AppTheme.colors.textPrimary, fontSize = AppTheme.fontSizes.small, fontFamily = AppTheme.fonts.regular))
            }
            Text(description, style = TextStyle(color = AppTheme.colors.textSecondary, fontSize = AppTheme.fontSizes.medium, fontFamily = AppTheme.fonts.regular))
        }
        // The radio button has no onClick of its own, so taps go only to the row. A locked row
        // shows the lock instead, so isSelected is not drawn there.
        if (isLocked) Icon(Icons.Filled.Lock, contentDescription = null) else RadioButton(selected = isSelected, onClick = null)
    }
}
