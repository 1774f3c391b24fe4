/*
 * Shows a modal bottom sheet where the user picks one group from a list of rows, each with an
 * image, a title, an optional subtitle and a radio button. GroupSelectSheet builds the sheet from
 * a GroupSheetModel and the caller's sheet state. Each GroupRow gets one click callback, which
 * reports the group's id and then dismisses the sheet. The ModalBottomSheetState passed in by the
 * caller drives showing and hiding.
 */
package groupsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import grouprow.GroupRowModel
import theme.AppTheme
import theme.AppTypography

/** The group sheets: GroupSheet.GroupSelectSheet(...). */
object GroupSheet

/**
 * The group picker: [title] over the [groups] rows, kept clear of [windowInsets]. Tapping a row
 * passes its id to [onGroupSelected] and then closes the sheet through [onDismiss].
 */
data class GroupSheetModel(
    val title: String,
    val groups: List<GroupRowModel>,
    val windowInsets: WindowInsets,
    val onDismiss: () -> Unit,
    val onGroupSelected: (Int) -> Unit,
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GroupSheet.GroupSelectSheet(
    model: GroupSheetModel,
    sheetState: ModalBottomSheetState,
) {
    /**
     * The layout's screen content is empty, so it serves only as the host of the sheet; the insets
     * padding applies to the whole layout.
     */
    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = Modifier.windowInsetsPadding(model.windowInsets),
        sheetContent = {
            Column(modifier = Modifier.padding(vertical = 16.dp)) {
                Text(
                    text = model.title,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = AppTypography.title,
                    color = AppTheme.Colors.Content.primary.color,
                )
                LazyColumn {
                    // items is called without a key, so rows are identified only by their position
                    // in the list.
                    items(model.groups) { group ->
                        GroupRow(group) {
                            // Selection is reported before dismissing, so the caller receives the
                            // id while the sheet is still open.
                            model.onGroupSelected(group.id)
                            model.onDismiss()
                        }
                    }
                }
            }
        },
    ) {}
}

@Composable
private fun GroupRow(
    group: GroupRowModel,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image has no content description, so accessibility reads only the row's texts.
        AsyncImage(
            model = group.image,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the texts the width between the image and the radio button.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = group.title,
                style = AppTypography.body,
                color = AppTheme.Colors.Content.primary.color,
            )
            // A null subtitle leaves out its Text entirely, so only the title shows.
            group.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    style = AppTypography.bodySmall,
                    color = AppTheme.Colors.Content.secondary.color,
                )
            }
        }
        // The radio button runs the same onClick as the row, so tapping either one selects the
        // group and dismisses the sheet.
        RadioButton(selected = group.isSelected, onClick = onClick)
    }
}
