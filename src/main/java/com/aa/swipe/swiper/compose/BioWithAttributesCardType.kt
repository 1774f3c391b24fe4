/*
 * Renders a profile bio card: a title, a list of optional attribute rows, an optional free-text
 * section and an optional reaction drawer, stacked in one column. BioWithAttributesCard reads each
 * field of the BioItem. It turns nulls into empty strings and lists into comma-joined text, then
 * passes each non-blank value with its icon to InfoRow. InfoRow emits its own 16dp spacer before
 * the row, so the gaps between rows come from the rows themselves. The drawer's state, id, dark
 * flag and action callback pass straight through to ReactionDrawerContent, and nothing here keeps
 * state of its own.
 */
package com.aa.swipe.swiper.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fullscreen.BioItem
import com.aa.swipe.R
import com.aa.swipe.reactions.component.model.ReactionDrawerAction
import com.aa.swipe.reactions.component.model.ReactionDrawerState
import com.aa.swipe.reactions.component.view.compose.ReactionDrawerContent
import app.ui.text2.Text
import design.tokens.ModeColor
import design.tokens.SemanticBodyTypographyTokens

@Composable
fun BioWithAttributesCard(
    drawerState: ReactionDrawerState,
    drawerId: String,
    isDark: Boolean,
    drawerAction: (ReactionDrawerAction) -> Unit,
    bioItem: BioItem,
    reactionsVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then full width, outer padding with no bottom gap,
    // and a 1dp border. The border uses the same 20dp rounded shape as the card, so the outline
    // follows the corners. Elevation is 0, so the border alone marks the card's edge.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.lp_light_alpha_12),
                shape = RoundedCornerShape(size = 20.dp)
            ),
        shape = RoundedCornerShape(size = 20.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.lp_card_background)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The Box holds only the Column, so it adds no positioning here.
        Box {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.bio_title),
                    style = SemanticBodyTypographyTokens.xlargeProminent,
                    color = ModeColor.OnBackground.primary
                )

                // orEmpty turns a null field into "", which the blank checks below then skip.
                val age = bioItem.age.orEmpty()
                val distance = bioItem.distance.orEmpty()
                val occupation = bioItem.occupation.orEmpty()
                val education = bioItem.education.orEmpty()
                // Entries with a null rootsName are dropped and the rest are joined with ", ". For
                // example, names "A", null, "B" give "A, B". An empty list or all-null names give
                // "", so no row is shown.
                val roots = bioItem.roots.mapNotNull { it.rootsName }.joinToString()
                // Same rule as roots: null names are dropped, and an empty result hides the
                // dating-intent row.
                val datingIntent = bioItem.datingIntent.mapNotNull { it.name }.joinToString()

                // Each attribute row is shown only when its text is not blank
                if (age.isNotBlank()) {
                    InfoRow(
                        painterResource(R.drawable.ic_calendar),
                        age
                    )
                }
                if (distance.isNotBlank()) {
                    InfoRow(
                        painterResource(R.drawable.ic_location),
                        distance
                    )
                }
                if (occupation.isNotBlank()) {
                    InfoRow(
                        painterResource(R.drawable.ic_occupation),
                        occupation
                    )
                }
                if (education.isNotBlank()) {
                    InfoRow(
                        painterResource(R.drawable.ic_education),
                        education
                    )
                }
                if (roots.isNotBlank()) {
                    InfoRow(
                        painterResource(R.drawable.ic_fingers),
                        roots
                    )
                }
                if (datingIntent.isNotBlank()) {
                    InfoRow(
                        painterResource(R.drawable.ic_dating),
                        datingIntent
                    )
                }

                val aboutMe = bioItem.aboutMe.orEmpty()
                // The spacer sits inside this check, so no extra gap is left when the about text
                // is missing or blank.
                if (aboutMe.isNotBlank()) {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                    Text(
                        text = aboutMe,
                        style = SemanticBodyTypographyTokens.medium,
                        color = ModeColor.OnBackground.primary
                    )
                }

                // When false, the drawer is not composed at all, even though its state and
                // callback are still passed in.
                if (reactionsVisible) {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                    ReactionDrawerContent(
                        state = drawerState,
                        swiperCardId = drawerId,
                        isDarkMode = isDark,
                        onAction = drawerAction
                    )
                }
            }
        }
    }
}

@Composable
fun InfoRow(icon: Painter, text: String) {
    // The spacer comes before the row, so the first row sits 16dp below the title and each later
    // row 16dp below the previous one. This stacking only works when the caller is a Column, as
    // BioWithAttributesCard is.
    Spacer(
        modifier = Modifier
            .height(16.dp)
    )
    // spacedBy puts 12dp between the icon and the text, and CenterVertically lines up the 20dp
    // icon with the text line.
    Row(
        modifier = Modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Every icon gets the same fixed content description, so only the text says which
        // attribute the row shows.
        Icon(
            painter = icon,
            contentDescription = "attribute icon",
            modifier = Modifier.size(20.dp),
            tint = ModeColor.OnBackground.primary.color
        )
        // Uses the same medium style and colour as the about-me text, so the row values and the
        // free text look alike.
        Text(
            text = text,
            style = SemanticBodyTypographyTokens.medium,
            color = ModeColor.OnBackground.primary
        )
    }
}
