/*
 * Builds the ordered list of page items: the first page is always included, and two optional pages
 * follow it in a fixed order when their flags are set.
 */
package app.pageitem

import androidx.compose.ui.unit.dp

fun createPageItems(
    showStandouts: Boolean,
    showNewLikesYou: Boolean,
): List<SizzleRealPageItem> {
    // apply returns its receiver, so items are appended in place and that list is returned; both
    // flags false yields one item, both true yields three.
    return mutableListOf<SizzleRealPageItem>().apply {
        add(
            SizzleRealPageItem(
                image = 2131231997,
                title = 2131953369,
                titleFeature = 2131953366,
                description = 2131953363,
                paddingBetweenImageAndText = 56.dp,
                paddingBetweenTextAndIndicators = 24.dp,
            ),
        )
        if (showStandouts) {
            add(
                SizzleRealPageItem(
                    image = 2131231998,
                    title = 2131953370,
                    titleFeature = 2131953367,
                    description = 2131953364,
                    paddingBetweenImageAndText = 46.dp,
                    paddingBetweenTextAndIndicators = 30.dp,
                ),
            )
        }
        // Appended last, so with showStandouts false this page takes index 1 instead of 2.
        if (showNewLikesYou) {
            add(
                SizzleRealPageItem(
                    image = 2131231999,
                    title = 2131953371,
                    titleFeature = 2131953368,
                    description = 2131953365,
                    paddingBetweenImageAndText = 40.dp,
                    paddingBetweenTextAndIndicators = 24.dp,
                ),
            )
        }
    }
}
