package tabs

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Receiver scope for the tab components.
 */
object Tabs

/**
 * One tab per title; the tab at selectedIndex is shown selected, and a tap reports the tapped
 * index to onTabSelected (the caller updates selectedIndex).
 */
@Composable
fun Tabs.TabRow(
    titles: List<String>,
    selectedIndex: MutableState<Int>,
    onTabSelected: (Int) -> Unit,
) {
    TabRow(selectedTabIndex = selectedIndex.value) {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = selectedIndex.value == index,
                onClick = { onTabSelected(index) },
                text = { Text(text = title) }
            )
        }
    }
}
