/*
 * Lays out the rate card's features as one full-width column of rows. Each row is padded 24 dp
 * horizontally and 6 dp vertically, with an optional logo beside a title and an optional sub
 * title. The text styles come from LocalRateCardResources, so whichever resources set is provided
 * decides how the text looks.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.offer.FeatureModel
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import kotlinx.collections.immutable.ImmutableList

/**
 * The rate card's features as a bulleted list (the non-default layouts): each feature's logo, then
 * its title and, when it has one, its sub title. No file held it; written from its caller
 * (SubscriptionRateCardPage).
 */
@Composable
fun FeatureList(modifier: Modifier, features: ImmutableList<FeatureModel>) {
    Column(modifier = modifier.fillMaxWidth()) {
        features.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A logo of 0 is not a drawable id. The row then starts straight with the text,
                // without the image or its 12 dp gap.
                if (item.logo != 0) {
                    // The image's height comes from each feature's own logoHeight.
                    Image(
                        painter = painterResource(item.logo),
                        contentDescription = null,
                        modifier = Modifier.height(item.logoHeight).padding(end = 12.dp),
                    )
                }
                Column {
                    // The title uses the feature carousel's title style from the provided
                    // resources.
                    Text(text = item.title, style = LocalRateCardResources.current.featureCarouselTitleTextStyle())
                    // Sub titles that are empty or only whitespace are skipped, so no empty second
                    // line is laid out.
                    if (item.subTitle.isNotBlank()) {
                        Text(text = item.subTitle, style = LocalRateCardResources.current.featureCarouselSubTitleTextStyle())
                    }
                }
            }
        }
    }
}
