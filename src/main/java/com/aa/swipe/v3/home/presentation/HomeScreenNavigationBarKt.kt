/*
 * Renders the home screen's bottom navigation bar in Jetpack Compose. HomeScreenNavigationBar
 * reads the current destination from the tab NavController supplied through LocalTabNavController.
 * It marks a tab selected when that destination, or any graph containing it, has a route equal to
 * the class name of the tab's route, and on tap it dispatches HomeEvent.NavigationItemSelected.
 * Each TabItem subtype is drawn by a NavBarItemScope extension: an avatar, an icon with an
 * optional counter badge, or an icon with an optional new-activity dot. Every item shares
 * NavIconArea for the icon slot and NavLabel for the text, so changes there affect all tabs.
 */
package com.aa.swipe.v3.home.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.CounterBadge
import com.aa.swipe.v3.navigation.LocalTabNavController
import app.ui.text2.Text
import dispatch.ActionDispatcher
import tracking.TrackedAsyncImage
import tracking.PhotoType
import kotlinx.collections.immutable.ImmutableList
import androidx.appcompat.content.res.AppCompatResources
import tabs.TabItem
import tabs.TabItem.AccountTab
import tabs.TabItem.ActivityTab
import tabs.TabItem.CountTab
import tabs.TabItem.DefaultTab
import app.designtokens2.applyBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Top inset above plain icons only; NavIconArea drops it for the avatar.
 */
private val NAV_ICON_AREA_TOP_PADDING = 12.dp

private val NAV_LABEL_TOP_PADDING = 2.dp

private val NAV_LABEL_BOTTOM_PADDING = 12.dp

private val NAV_ICON_SIZE = 24.dp

/**
 * Used both as the ring's stroke and as inner padding, so the selected avatar image shrinks inside
 * the ring instead of being covered by it: with a 24dp size the image becomes 22dp.
 */
private val NAV_AVATAR_RING_WIDTH = 1.dp

/** Receiver that groups the bar's item composables. */
internal object NavBarItemScope

/**
 * Selection is derived from the back stack on every recomposition rather than kept in separate
 * state, so it follows navigation done from anywhere.
 */
@Composable
fun HomeScreenNavigationBar(
    dispatcher: ActionDispatcher,
    items: ImmutableList<TabItem>,
) {
    val tabNavController = LocalTabNavController.current
    // Delegated State, so each change of the back stack entry recomposes the bar; the entry is
    // null before any destination exists, and then no tab is selected.
    val navBackStackEntry by tabNavController.currentBackStackEntryAsState()
    val currentDestination: NavDestination? = navBackStackEntry?.destination

    Row(
        modifier = Modifier
            .applyBackground(DesignTokens.Color.BottomBar.bg_default)
            .navigationBarsPadding()
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        items.forEach { tab ->
            key(tab.route) {
                // Walking the hierarchy keeps a tab highlighted while a nested destination inside
                // its graph is shown. The `== true` turns a null destination into false.
                val isSelected = currentDestination?.hierarchy?.any {
                    it.route == tab.route::class.java.name
                } == true

                // weight(1f) gives each tab an equal share of the row; with a null indication
                // there is no ripple. The click only dispatches the event and does not navigate
                // itself.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { dispatcher.dispatch(HomeEvent.NavigationItemSelected(tab)) },
                        ),
                ) {
                    val modifier = Modifier.align(Alignment.Center)

                    // Icon tabs get their selected or plain icon chosen here, while AccountTab
                    // receives isSelected and draws a ring instead; only ActivityTab passes
                    // hasNewActivity.
                    when (tab) {
                        is AccountTab -> NavBarItemScope.Profile(
                            modifier = modifier,
                            profileUrl = tab.accountThumbnailUrl,
                            label = tab.label,
                            isSelected = isSelected
                        )

                        is CountTab -> NavBarItemScope.Count(
                            modifier = modifier,
                            count = tab.counts,
                            icon = if (isSelected) tab.selectedIcon else tab.icon,
                            label = tab.label,
                            isSelected = isSelected,
                        )

                        is ActivityTab -> NavBarItemScope.Default(
                            modifier = modifier,
                            icon = if (isSelected) tab.selectedIcon else tab.icon,
                            label = tab.label,
                            isSelected = isSelected,
                            hasNewActivity = tab.hasNewActivity,
                        )

                        is DefaultTab -> NavBarItemScope.Default(
                            modifier = modifier,
                            icon = if (isSelected) tab.selectedIcon else tab.icon,
                            label = tab.label,
                            isSelected = isSelected
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a Default item and, when a count is present, overlays a counter badge near its top.
 */
@Composable
private fun NavBarItemScope.Count(
    modifier: Modifier,
    count: String?,
    @DrawableRes icon: Int,
    @StringRes label: Int,
    isSelected: Boolean,
) {
    // Null and empty both hide the badge: "" becomes null, while "3" is shown.
    val safeCount = count.takeUnless { it.isNullOrEmpty() }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        NavBarItemScope.Default(
            modifier = Modifier,
            icon = icon,
            label = label,
            isSelected = isSelected,
        )
        // The text is passed through as given, so any cap such as "99+" must already be in the
        // string.
        safeCount?.let {
            CounterBadge(
                colors = BadgeTheme.BadgeColors,
                text = it,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        start = when (it.length) {
                            1 -> 8.dp
                            2 -> 12.dp
                            else -> 16.dp
                        },
                        top = 4.dp
                    )
                    .wrapContentWidth(align = Alignment.End, unbounded = true)
            )
        }
    }
}

/**
 * Stacks the icon, with an optional new-activity dot, above the label; the expression body yields
 * the Column call.
 */
@Composable
internal fun NavBarItemScope.Default(
    modifier: Modifier,
    icon: Int,
    @StringRes label: Int,
    isSelected: Boolean,
    hasNewActivity: Boolean = false,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    NavIconArea(isAvatar = false) {
        Box {
            Image(
                painter = painterResource(icon),
                contentDescription = "Navigation Icon",
            )

            // The dot sits at the icon's centre-end and is raised 7dp, so it overlaps the icon's
            // upper-right edge.
            if (hasNewActivity) {
                ShapeDrawableIcon(
                    drawableId = com.aa.swipe.R.drawable.new_activity,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(y = (-7).dp)
                )
            }
        }
    }

    NavLabel(label = label, isSelected = isSelected)
}

/**
 * Shows the account thumbnail as a circular avatar in place of an icon, with a ring when selected.
 */
@Composable
private fun NavBarItemScope.Profile(
    modifier: Modifier,
    profileUrl: String,
    @StringRes label: Int,
    isSelected: Boolean,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    NavIconArea(isAvatar = true) {
        val ringColor = colorResource(com.aa.swipe.R.color.seen_profile)
        // A 300 ms crossfade fades the loaded image in over the placeholder.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(profileUrl)
            .crossfade(300)
            .build()
        // Modifier order matters here. The size is set first, then the ring and its padding, and
        // the clip is applied last. The clip therefore only cuts the inner image, and the ring is
        // drawn outside the clipped area. When the tab is not selected, the image fills the full
        // 24dp.
        val avatarModifier = Modifier
            .size(NAV_ICON_SIZE)
            .then(
                if (isSelected) {
                    Modifier
                        .border(
                            width = NAV_AVATAR_RING_WIDTH,
                            color = ringColor,
                            shape = CircleShape
                        )
                        .padding(NAV_AVATAR_RING_WIDTH)
                } else {
                    Modifier
                }
            )
            .clip(CircleShape)

        TrackedAsyncImage(
            model = imageRequest,
            contentDescription = "User profile image.",
            modifier = avatarModifier,
            photoType = PhotoType.THUMBNAIL,
            placeholder = painterResource(com.aa.swipe.R.drawable.profile_placeholder),
            error = painterResource(com.aa.swipe.R.drawable.profile_placeholder),
            contentScale = ContentScale.Crop,
        )
    }
    NavLabel(label = label, isSelected = isSelected)
}

/**
 * Fixed-width, centred slot that gives every item type the same icon footprint so the columns line
 * up.
 */
@Composable
private fun NavIconArea(
    isAvatar: Boolean,
    content: @Composable () -> Unit
) {
    // The avatar gets no top padding, unlike plain icons.
    val areaPadding = if (isAvatar) 0.dp else NAV_ICON_AREA_TOP_PADDING

    Box(
        modifier = Modifier
            .width(dimensionResource(id = com.aa.swipe.R.dimen.nav_icon_area_width))
            .padding(top = areaPadding),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
private fun NavLabel(@StringRes label: Int, isSelected: Boolean) {
    // Only the colour changes with selection; the style and padding stay the same, so selecting a
    // tab does not shift the layout.
    val color = if (isSelected) DesignTokens.Color.BottomBar.fg_selected
    else DesignTokens.Color.BottomBar.fg_unselected
    // Labels ignore the system font scale so they always fit the bar.
    CompositionLocalProvider(
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        Text(
            text = stringResource(id = label),
            modifier = Modifier.padding(bottom = NAV_LABEL_BOTTOM_PADDING, top = NAV_LABEL_TOP_PADDING),
            color = color,
            style = TypographyBodyTokens.xxs
        )
    }
}

/**
 * Draws an Android Drawable resource onto a Compose Canvas at the drawable's own intrinsic size.
 */
@Composable
private fun ShapeDrawableIcon(
    @DrawableRes drawableId: Int,
    modifier: Modifier = Modifier,
) {

    val (context, density) = LocalContext.current to LocalDensity.current
    // Loaded once per drawableId and reused across recompositions. If the lookup returns null, the
    // composable returns early and draws nothing.
    val shapeDrawable = remember(drawableId) {
        AppCompatResources.getDrawable(context, drawableId)
    } ?: return
    // Intrinsic pixel sizes are converted to dp through the current density, so the canvas comes
    // out at the drawable's natural pixel size.
    val finalModifier = modifier
        .size(
            width = with(density) { shapeDrawable.intrinsicWidth.toDp() },
            height = with(density) { shapeDrawable.intrinsicHeight.toDp() },
        )

    Canvas(modifier = finalModifier) {
        val canvas = drawContext.canvas
        // The bounds are reset on each draw to the canvas size in pixels, then the drawable paints
        // onto the underlying native canvas.
        shapeDrawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
        shapeDrawable.draw(canvas.nativeCanvas)
    }
}
