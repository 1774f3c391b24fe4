/*
 * Renders a profile header (name plus a set of status badges) in one of three layouts chosen by a
 * style value. ProfileHeader reduces the nullable selfie flag to a plain Boolean and hands it,
 * with the data and modifier, to StandardProfileHeader, CompactProfileHeader or CardProfileHeader.
 * Each layout shows the name on a single ellipsized line and places the drameren, verified,
 * new-here and active-today badges in its own arrangement. NewHereBadge is shared by all three
 * layouts so the new-here pill looks the same everywhere.
 */
package ui.profileheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.discovery.sections.ProfileHeaderData
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.GeneralIconBadge
import com.aa.swipe.v3.design.components.badge.OnlineStatusBadge
import com.aa.swipe.v3.design.components.badge.StandardBadge
import com.aa.swipe.v3.design.components.badge.VerifiedBadge
import app.ui.text2.Text

/**
 * Profile header component for discovery cards
 * Shows name, verification status, drameren badge, new badge and active today badge
 *
 * @param profileHeaderData The data to display
 * @param modifier Modifier for the component
 * @param style Layout variant of the header
 */
@Composable
fun ProfileHeader(
    profileHeaderData: ProfileHeaderData,
    modifier: Modifier = Modifier,
    style: ProfileHeaderStyle,
) {
    // The flag is nullable, so comparing with true maps null to false; the layouts then take a
    // non-null Boolean and need no null checks of their own.
    val isSelfieVerified = profileHeaderData.isSelfieVerified == true

    // Used as a statement, so each style value gets exactly one branch; the caller's modifier is
    // forwarded unchanged and each layout adds its own width and padding after it.
    when (style) {
        ProfileHeaderStyle.Standard -> StandardProfileHeader(profileHeaderData, isSelfieVerified, modifier)
        ProfileHeaderStyle.Compact -> CompactProfileHeader(profileHeaderData, isSelfieVerified, modifier)
        ProfileHeaderStyle.Card -> CardProfileHeader(profileHeaderData, isSelfieVerified, modifier)
    }
}

/**
 * Name sits alone on the first row and every badge goes on a second row beneath it, in the order
 * drameren, verified icon, verified label, new here, active today.
 */
@Composable
fun StandardProfileHeader(
    profileHeaderData: ProfileHeaderData,
    isSelfieVerified: Boolean,
    modifier: Modifier,
) {
    // Chained padding calls add up, giving 8dp on each side and 16dp on top; the caller's modifier
    // is applied before fillMaxWidth and these paddings.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f, fill = false) lets the name take only the width it needs, but caps it at the
        // remaining row width so a long name ends in an ellipsis on its one line instead of
        // wrapping.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Name
            Text(
                text = profileHeaderData.name,
                style = TypographyHeadingTokens.textStyle,
                color = DesignTokens.Color.OnBackground.Primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier =
                    Modifier
                        .weight(1f, fill = false),
            )
        }

        // No fillMaxWidth here, so this row is only as wide as its badges, and 4dp of vertical
        // padding separates it from the name row; when no flag is set the row is empty.
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Drameren Badge
            if (profileHeaderData.showDramerenModeBadge) {
                BadgeTheme.Drameren.StandardBadge()
            }

            // Verified Badge
            if (isSelfieVerified) {
                // The icon is sized with separate width and height of 16dp each, the same square
                // size the other layouts set with size(16.dp).
                Image(
                    painter = painterResource(R.drawable.verified_badge),
                    contentDescription = "Verified Badge",
                    modifier =
                        Modifier
                            .width(16.dp)
                            .height(16.dp),
                )
            }

            // This label depends on the selfie flag, the same as the verified icon just above.
            if (isSelfieVerified) {
                Text(
                    text = stringResource(R.string.profile_verification_selfie_verified),
                    style = TypographyBodyTokens.textStyle,
                    color = DesignTokens.Color.OnBackground.Primary,
                )
            }

            // isNewHere is nullable, so null and false both hide the badge; showDramerenModeBadge
            // above is read directly, so it has no null case.
            if (profileHeaderData.isNewHere == true) {
                NewHereBadge()
            }

            // Active Today Badge
            if (profileHeaderData.activeToday == true) {
                // This badge is always last in the row, after drameren, the verified items and new
                // here.
                BadgeTheme.OnlineStatusBadge(
                    label = stringResource(R.string.active_today),
                )
            }
        }
    }
}

/**
 * Keeps the verified icon, new-here and active-today badges on the name row and moves the drameren
 * badge to its own row beneath.
 */
@Composable
fun CompactProfileHeader(
    profileHeaderData: ProfileHeaderData,
    isSelfieVerified: Boolean,
    modifier: Modifier,
) {
    // Bottom 8dp is added on top of the 8dp horizontal and 16dp top padding, and spacedBy(8.dp)
    // puts an 8dp gap between the name row and the drameren row only when that second row is
    // present.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
                .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Name and Badges Row
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Name
            Text(
                text = profileHeaderData.name,
                style = TypographyHeadingTokens.textStyle,
                color = DesignTokens.Color.OnBackground.Primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier =
                    Modifier
                        .weight(1f, fill = false),
            )

            // Verified Badge
            if (isSelfieVerified) {
                Image(
                    painter = painterResource(R.drawable.verified_badge),
                    contentDescription = "Verified Badge",
                    modifier = Modifier.size(16.dp),
                )
            }

            // Sharing the row with the name means these badges keep their width and the name,
            // weighted with fill = false, is the part that ellipsizes when space runs out.
            if (profileHeaderData.isNewHere == true) {
                NewHereBadge()
            }

            // Active Today Badge
            if (profileHeaderData.activeToday == true) {
                BadgeTheme.OnlineStatusBadge(
                    label = stringResource(R.string.active_today),
                )
            }
        }

        // Drameren Badge
        if (profileHeaderData.showDramerenModeBadge) {
            // defaultMinSize makes this row at least 26dp wide even if the badge measures
            // narrower; wider content is not constrained.
            Row(
                modifier =
                    Modifier
                        .defaultMinSize(minWidth = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BadgeTheme.Drameren.StandardBadge()
            }
        }
    }
}

/**
 * Puts the name with the verified badge component on the first row and collects the drameren,
 * new-here and active-today badges on a second row.
 */
@Composable
fun CardProfileHeader(
    profileHeaderData: ProfileHeaderData,
    isSelfieVerified: Boolean,
    modifier: Modifier,
) {
    // Uses 24dp on the sides instead of the 8dp of the other two layouts, with 16dp top and 8dp
    // bottom, and aligns children to the start edge.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Name and Verified Badge Row
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Name
            Text(
                text = profileHeaderData.name,
                style = TypographyHeadingTokens.textStyle,
                color = DesignTokens.Color.OnBackground.Primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier =
                    Modifier
                        .weight(1f, fill = false),
            )

            // Verified Badge
            if (isSelfieVerified) {
                // Uses the VerifiedBadge component with the verified drawable instead of a bare
                // Image, and this layout shows no selfie-verified text label.
                BadgeTheme.Verified.VerifiedBadge(
                    Modifier
                        .size(16.dp),
                    R.drawable.verified_badge,
                )
            }
        }

        // Badges row, only shown when at least one badge applies
        if (profileHeaderData.activeToday == true ||
            profileHeaderData.isNewHere == true ||
            profileHeaderData.showDramerenModeBadge
        ) {
            // The row is built only when at least one of the three flags is set; an empty row
            // would still count as a Column child, adding an 8dp gap below the name. Example:
            // activeToday null, isNewHere false, showDramerenModeBadge false gives no row and no
            // gap.
            Row(
                modifier =
                    Modifier
                        .defaultMinSize(minWidth = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Drameren Badge
                if (profileHeaderData.showDramerenModeBadge) {
                    BadgeTheme.Drameren.StandardBadge()
                }

                if (profileHeaderData.isNewHere == true) {
                    NewHereBadge()
                }

                // Active Today Badge
                if (profileHeaderData.activeToday == true) {
                    BadgeTheme.OnlineStatusBadge(
                        label = stringResource(R.string.active_today),
                    )
                }
            }
        }
    }
}

/**
 * Builds the new-here pill from its localized label; the plain Modifier goes in the second
 * argument and the 8dp horizontal, 6dp vertical padding in the third.
 */
@Composable
fun NewHereBadge() {
    BadgeTheme.GeneralIconBadge(
        stringResource(R.string.active_today_badge_new_here),
        Modifier,
        Modifier.padding(
            horizontal = 8.dp,
            vertical = 6.dp,
        ),
    )
}
