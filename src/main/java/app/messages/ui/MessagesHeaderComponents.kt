/*
 * Builds the chat screen's top bar in Compose: MessagesHeader lays out a back button, a centre
 * block with the recipient's avatar and name, and up to two menu buttons on the right, then draws
 * a faint divider underneath. Data flows one way, from MessageListData and the
 * MessagingConfiguration read from LocalMessagingConfiguration, down into the child composables.
 * Taps flow back out through the callbacks passed to MessagesHeader. Each button group reports its
 * x position in the root layout through a Float? callback, and a hidden right-hand button sends
 * null. The avatar's corner slot comes from the configuration's avatar status icon when one is
 * set, and otherwise from the special interaction type.
 */
package app.messages.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.SubcomposeAsyncImage
import com.e2p.dal.ColorRoles.onSurface
import com.e2p.dal.TypographyRoles.body
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.ActionButtonSize
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.AvatarInfoSpacing
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.AvatarPlaceholderBackground
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.AvatarSize
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.Background
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.DividerColor
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.DividerThickness
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.DividerTopPadding
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.NameBadgeSpacing
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.NamePresenceGap
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.Title
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.TitleColor
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderMenu.Background as MenuBackground
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderMenu.CornerRadius
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot.BoostBackground
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot.BorderColor
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot.BorderWidth
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot.DefaultIconSize
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot.DefaultIconTint
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot.SlotSize
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot.SuperLikeBackground
import app.design.AppTheme2
import com.e2p.dal.SpacingRoles
import app.design.toColorValue
import app.messaging.MessagingConfiguration
import app.messaging.MutableStatusIcon
import app.messaging.ChatResources
import app.messaging.LocalMessagingConfiguration
import app.conversation.model.SpecialInteractionType
import app.messages.list.MessageListData

/**
 * Placeholder image shown when the recipient has no photo.
 */
@Composable
fun AvatarFallback() {
	// Fills and crops to its parent's bounds. Inside RecipientAvatar that parent is clipped to a
	// circle, so the placeholder shows round. It is also used as the error slot of the remote
	// avatar image.
	Image(
		painter = painterResource(id = ChatResources.avatarPlaceholder),
		contentDescription = null,
		modifier = Modifier.fillMaxSize(),
		contentScale = ContentScale.Crop
	)
}

/**
 * Draws a coloured badge with a centred icon for the special interaction slot. The tint is applied
 * as a background after the caller's modifier, so with the slot modifier (size, circle clip,
 * border, click) the colour fills the clipped circle rather than a square. The icon is always
 * sized by DefaultIconSize and tinted with DefaultIconTint, whatever tint is passed.
 */
@Composable
fun DefaultThumbnailBadge(
	iconRes: Int,
	tint: Color,
	modifier: Modifier = Modifier
) {
	Box(
		modifier = modifier
			.background(color = tint),
		contentAlignment = Alignment.Center
	) {
		Icon(
			painter = painterResource(id = iconRes),
			contentDescription = null,
			modifier = Modifier.size(size = AppTheme2.spacing.resolve(DefaultIconSize)),
			tint = AppTheme2.colors.colorFor(DefaultIconTint).toColorValue()
		)
	}
}

/**
 * Places the avatar and the name block side by side with AvatarInfoSpacing between them. Both the
 * avatar and the name call onProfileTapped. onSubtitleTapped reaches only the avatar's corner
 * slot, through RecipientAvatar's onLongClick parameter. interactionKey becomes the slot's label,
 * and viewState.label serves both as the visible name and as the avatar image's content
 * description.
 */
@Composable
fun HeaderCenterContent(
	viewState: MessageListData,
	interactionKey: String,
	onProfileTapped: () -> Unit,
	onSubtitleTapped: () -> Unit,
	specialInteraction: SpecialInteractionType,
	showPresence: Boolean,
	modifier: Modifier = Modifier
) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(space = AppTheme2.spacing.resolve(AvatarInfoSpacing)),
		verticalAlignment = Alignment.CenterVertically
	) {
		// viewState.avatarUrl goes into the parameter called name, which RecipientAvatar uses as
		// the image model; a null URL shows the placeholder.
		RecipientAvatar(
			name = viewState.avatarUrl,
			subtitle = viewState.label,
			label = interactionKey,
			type = specialInteraction,
			onClick = onProfileTapped,
			onLongClick = onSubtitleTapped
		)
		RecipientInfo(
			title = viewState.label,
			showBadge = viewState.isVerified,
			showPresence = showPresence,
			modifier = Modifier.clickable(onClick = onProfileTapped)
		)
	}
}

/**
 * Holds only the back button. It never reports null, because the button is always present; in
 * MessagesHeader this value feeds onLeadingWidth.
 */
@Composable
fun HeaderLeftButtonGroup(
	onBackPressed: () -> Unit,
	onWidth: (Float?) -> Unit,
	modifier: Modifier = Modifier
) {
	// Reports the group's horizontal position in the root layout.
	Box(
		modifier = modifier.onGloballyPositioned { coordinates ->
			onWidth(coordinates.positionInRoot().x)
		}
	) {
		// Sized to ActionButtonSize, the same size used for both right-hand buttons.
		IconButton(
			onClick = onBackPressed,
			modifier = Modifier.size(size = AppTheme2.spacing.resolve(ActionButtonSize))
		) {
			// The auto-mirrored arrow flips direction in right-to-left layouts; it has no content
			// description.
			Icon(
				imageVector = Icons.AutoMirrored.Filled.ArrowBack,
				contentDescription = null
			)
		}
	}
}

/**
 * Renders up to two icon buttons, each opening its own dropdown. The Info button uses
 * config.menuItems and the more-options button uses config.secondaryMenuItems. Each visible button
 * reports its own x position in the root, and each hidden one reports null.
 */
@Composable
fun HeaderRightButtonGroup(
	hasLeadingButton: Boolean,
	hasTrailingButton: Boolean,
	onLeadingButtonClick: () -> Unit,
	onTrailingButtonClick: () -> Unit,
	config: MessagingConfiguration,
	onLeadingWidth: (Float?) -> Unit,
	onTrailingWidth: (Float?) -> Unit,
	modifier: Modifier = Modifier
) {
	// Each menu's open state is remembered across recompositions, so it survives parent redraws
	// but resets if this group leaves the composition.
	val leadingMenuExpanded = remember { mutableStateOf(value = false) }
	val trailingMenuExpanded = remember { mutableStateOf(value = false) }

	// These lists are read regardless of hasLeadingButton and hasTrailingButton. MessagesHeader
	// derives those flags from the same lists being non-empty, so when called from there a button
	// appears only if its menu has at least one item.
	val leadingMenuItems = config.menuItems
	val trailingMenuItems = config.secondaryMenuItems

	// A hidden button reports no position.
	if (!hasLeadingButton) {
		// SideEffect runs after every successful composition while the button is hidden, so null
		// is re-sent on each recomposition, not just once. A parent that stored the button's x
		// therefore sees it cleared once the button disappears.
		SideEffect {
			onLeadingWidth(null)
		}
	}
	if (!hasTrailingButton) {
		SideEffect {
			onTrailingWidth(null)
		}
	}

	// Vertical md and end sm padding surround the buttons. The sm spacing separates the two
	// buttons only when both are shown; nothing is reserved for a hidden one.
	Row(
		modifier = modifier
			.padding(vertical = AppTheme2.spacing.resolve(SpacingRoles.md))
			.padding(end = AppTheme2.spacing.resolve(SpacingRoles.sm)),
		horizontalArrangement = Arrangement.spacedBy(space = AppTheme2.spacing.resolve(SpacingRoles.sm)),
		verticalAlignment = Alignment.CenterVertically
	) {
		if (hasLeadingButton) {
			Box {
				// The tap is reported to the caller first and then opens the dropdown; the
				// callback cannot stop the menu from opening. onGloballyPositioned sits on the
				// button itself, so the reported x is the button's own left edge in root pixels.
				IconButton(
					onClick = {
						onLeadingButtonClick()
						leadingMenuExpanded.value = true
					},
					modifier = Modifier
						.size(size = AppTheme2.spacing.resolve(ActionButtonSize))
						.onGloballyPositioned { coordinates ->
							onLeadingWidth(coordinates.positionInRoot().x)
						}
				) {
					Icon(
						imageVector = Icons.Filled.Info,
						contentDescription = null
					)
				}

				// The dropdown is anchored to the surrounding Box, which holds only this button,
				// so it opens at the button. A dismiss request only closes the menu and runs no
				// item action.
				DropdownMenu(
					expanded = leadingMenuExpanded.value,
					onDismissRequest = { leadingMenuExpanded.value = false },
					shape = AppTheme2.cornerRadii.resolveRadius(CornerRadius),
					containerColor = AppTheme2.colors.colorFor(MenuBackground).toColorValue()
				) {
					leadingMenuItems.forEach { item ->
						val iconRes = item.leadingIcon
						// Selecting an item closes the menu before running its action, so the
						// state is already reset even if the action navigates away or throws. When
						// the item has no icon resource, leadingIcon is null and the row gets no
						// icon slot.
						DropdownMenuItem(
							text = {
								Text(
									text = stringResource(id = item.labelResId),
									style = AppTheme2.typography.resolve(body.large).copy(
										color = AppTheme2.colors.colorFor(onSurface.default).toColorValue(),
										fontWeight = FontWeight.Bold
									)
								)
							},
							onClick = {
								leadingMenuExpanded.value = false
								item.onClick()
							},
							leadingIcon = if (iconRes != null) {
								{
									Icon(
										painter = painterResource(id = iconRes),
										contentDescription = null,
										tint = AppTheme2.colors.colorFor(onSurface.default).toColorValue()
									)
								}
							} else {
								null
							}
						)
					}
				}
			}
		}

		// Same structure as the leading button, but it uses the MoreVert icon, secondaryMenuItems,
		// its own expanded state and onTrailingWidth for its position.
		if (hasTrailingButton) {
			Box {
				IconButton(
					onClick = {
						onTrailingButtonClick()
						trailingMenuExpanded.value = true
					},
					modifier = Modifier
						.size(size = AppTheme2.spacing.resolve(ActionButtonSize))
						.onGloballyPositioned { coordinates ->
							onTrailingWidth(coordinates.positionInRoot().x)
						}
				) {
					Icon(
						imageVector = Icons.Filled.MoreVert,
						contentDescription = null
					)
				}

				DropdownMenu(
					expanded = trailingMenuExpanded.value,
					onDismissRequest = { trailingMenuExpanded.value = false },
					shape = AppTheme2.cornerRadii.resolveRadius(CornerRadius),
					containerColor = AppTheme2.colors.colorFor(MenuBackground).toColorValue()
				) {
					trailingMenuItems.forEach { item ->
						val iconRes = item.leadingIcon
						// As in the leading menu, the menu closes before item.onClick runs.
						DropdownMenuItem(
							text = {
								Text(
									text = stringResource(id = item.labelResId),
									style = AppTheme2.typography.resolve(body.large).copy(
										color = AppTheme2.colors.colorFor(onSurface.default).toColorValue(),
										fontWeight = FontWeight.Bold
									)
								)
							},
							onClick = {
								trailingMenuExpanded.value = false
								item.onClick()
							},
							leadingIcon = if (iconRes != null) {
								{
									Icon(
										painter = painterResource(id = iconRes),
										contentDescription = null,
										tint = AppTheme2.colors.colorFor(onSurface.default).toColorValue()
									)
								}
							} else {
								null
							}
						)
					}
				}
			}
		}
	}
}

/**
 * Chat header for the messages screen.
 */
@Composable
fun MessagesHeader(
	viewState: MessageListData,
	onBackPressed: () -> Unit,
	onSafetyHubTapped: () -> Unit,
	onMenuTapped: () -> Unit,
	onProfileTapped: () -> Unit,
	modifier: Modifier = Modifier,
	subtitle: String = "",
	onSubtitleTapped: () -> Unit = {},
	onLeadingWidth: (Float?) -> Unit = {},
	onTrailingWidth: (Float?) -> Unit = {},
	onThirdWidth: (Float?) -> Unit = {},
	specialInteraction: SpecialInteractionType,
	showPresence: Boolean
) {
	// Read from the composition local, so the right-hand menus, the title badge and the avatar
	// slot follow whatever configuration an ancestor provides.
	val config = LocalMessagingConfiguration.current

	// The Background colour spans the full width and covers both the button row and the divider.
	// The divider's colour has its alpha set to 0.15, so a fully opaque DividerColor draws at 15%
	// opacity.
	Column(
		modifier = modifier
			.fillMaxWidth()
			.background(color = AppTheme2.colors.colorFor(Background).toColorValue())
	) {
		// The centre block has weight 1f, so it gets the width left after the two button groups
		// are measured, and long names ellipsize instead of pushing the buttons off screen. The
		// position callbacks map as follows: onLeadingWidth gets the back button, onTrailingWidth
		// the Info button and onThirdWidth the more-options button. subtitle is passed on as
		// interactionKey and ends up as the avatar slot's label.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = AppTheme2.spacing.resolve(SpacingRoles.md)),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Left: back button
			HeaderLeftButtonGroup(
				onBackPressed = onBackPressed,
				onWidth = onLeadingWidth
			)

			// Center: avatar, name and badge
			HeaderCenterContent(
				viewState = viewState,
				interactionKey = subtitle,
				onProfileTapped = onProfileTapped,
				onSubtitleTapped = onSubtitleTapped,
				specialInteraction = specialInteraction,
				showPresence = showPresence,
				modifier = Modifier
					.weight(1f)
					.padding(end = AppTheme2.spacing.resolve(SpacingRoles.xs))
			)

			// Right: safety hub and menu buttons
			HeaderRightButtonGroup(
				hasLeadingButton = config.menuItems.isNotEmpty(),
				hasTrailingButton = config.secondaryMenuItems.isNotEmpty(),
				onLeadingButtonClick = onSafetyHubTapped,
				onTrailingButtonClick = onMenuTapped,
				config = config,
				onLeadingWidth = onTrailingWidth,
				onTrailingWidth = onThirdWidth,
			)
		}

		// Divider
		HorizontalDivider(
			modifier = Modifier.padding(top = AppTheme2.spacing.resolve(DividerTopPadding)),
			thickness = AppTheme2.spacing.resolve(DividerThickness),
			color = AppTheme2.colors.colorFor(DividerColor).toColorValue().copy(alpha = 0.15f)
		)
	}
}

// ---------------------------------------------------------------------------
// Sub-composables
// ---------------------------------------------------------------------------

/**
 * Circular avatar with the special interaction slot at its bottom end.
 */
@Composable
fun RecipientAvatar(
	name: String?,
	subtitle: String,
	label: String,
	type: SpecialInteractionType,
	onClick: () -> Unit,
	onLongClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	// Only the inner box is clipped to a circle. The slot, drawn after it and aligned to the
	// bottom end, therefore stays on top and keeps its own shape. Where the slot has its own
	// clickable, taps on it go to onLongClick rather than onClick.
	Box(
		modifier = modifier
			.size(size = AppTheme2.spacing.resolve(AvatarSize))
			.clickable(onClick = onClick)
	) {
		// Placeholder background
		Box(
			modifier = Modifier
				.fillMaxSize()
				.clip(shape = CircleShape)
				.background(color = AppTheme2.colors.colorFor(AvatarPlaceholderBackground).toColorValue()),
			contentAlignment = Alignment.Center
		) {
			// When name is present, Coil loads it as the image model and the error slot shows
			// AvatarFallback if loading fails; subtitle is the image's content description.
			if (name != null) {
				SubcomposeAsyncImage(
					model = name,
					contentDescription = subtitle,
					modifier = Modifier.fillMaxSize(),
					error = { AvatarFallback() },
					contentScale = ContentScale.Crop
				)
			} else {
				// With no URL, the fallback is drawn directly and no load is started.
				AvatarFallback()
			}
		}
		SpecialInteractionThumbnailSlot(
			label = label,
			type = type,
			onClick = onLongClick,
			modifier = Modifier.align(alignment = Alignment.BottomEnd)
		)
	}
}

/**
 * Name with optional badges, and an optional presence indicator below it.
 */
@Composable
fun RecipientInfo(
	title: String,
	showBadge: Boolean,
	showPresence: Boolean,
	modifier: Modifier = Modifier
) {
	// An optional extra badge composable from the configuration. It is drawn after the verified
	// badge whenever it is non-null, independent of showBadge.
	val badge = LocalMessagingConfiguration.current.headerTitleBadgeConfiguration
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Center
	) {
		Row(
			horizontalArrangement = Arrangement.spacedBy(space = AppTheme2.spacing.resolve(NameBadgeSpacing)),
			verticalAlignment = Alignment.CenterVertically
		) {
			// weight(1f, fill = false) lets the name shrink to the space left after the badges, so
			// a long name ends in an ellipsis on one line. A short name keeps its natural width
			// instead of stretching.
			Text(
				text = title,
				modifier = Modifier.weight(1f, fill = false),
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = AppTheme2.typography.resolve(Title).copy(
					color = AppTheme2.colors.colorFor(TitleColor).toColorValue()
				)
			)
			if (showBadge) {
				Image(
					painter = painterResource(id = ChatResources.nameBadge),
					contentDescription = null
				)
			}
			if (badge != null) {
				badge.content()
			}
		}
		// The presence row is added only when showPresence is true, with NamePresenceGap above it.
		// Otherwise the column holds just the name row, centred vertically.
		if (showPresence) {
			Spacer(modifier = Modifier.height(height = AppTheme2.spacing.resolve(NamePresenceGap)))
			OnlineStatusIndicator()
		}
	}
}

/**
 * Thumbnail slot for special interaction icons.
 */
@Composable
fun SpecialInteractionThumbnailSlot(
	label: String,
	type: SpecialInteractionType,
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	// avatarConfiguration decides what the slot shows; the special interaction type is consulted
	// only when it is null.
	val statusIcon = LocalMessagingConfiguration.current.avatarConfiguration
	val slotSize = AppTheme2.spacing.resolve(SlotSize)
	val borderWidth = AppTheme2.spacing.resolve(BorderWidth)
	val borderColor = AppTheme2.colors.colorFor(BorderColor).toColorValue()
	// Shared by the Default box and both fallback badges. Size, circle clip, border and click are
	// applied in that order, so the border and the click ripple are both confined to the circle.
	val slotModifier = modifier
		.size(size = slotSize)
		.clip(shape = CircleShape)
		.border(width = borderWidth, color = borderColor, shape = CircleShape)
		.clickable(onClick = onClick)
	when (statusIcon) {
		is MutableStatusIcon.Default -> {
			// Tapping the slot calls onClick. In this header, onClick is the onSubtitleTapped callback.
			Box(
				modifier = slotModifier,
				contentAlignment = Alignment.Center
			) {
				Image(
					painter = painterResource(id = statusIcon.iconResId),
					contentDescription = null,
					modifier = Modifier.fillMaxSize(),
					contentScale = ContentScale.Crop
				)
			}
		}

		is MutableStatusIcon.Custom -> {
			// Custom content receives the label, the click callback and the caller's modifier
			// sized to the slot. None of slotModifier's clip, border or clickable is applied here,
			// so those are left to the content.
			statusIcon.content(label, onClick, modifier.size(size = slotSize))
		}

		null -> {
			// With no configured icon, the slot depends on type. NONE draws nothing, so the avatar
			// shows no slot and no border. SUPER_LIKE and BOOST each draw a tinted badge with
			// their own icon.
			when (type) {
				SpecialInteractionType.NONE -> Unit
				SpecialInteractionType.SUPER_LIKE -> {
					// For example, SUPER_LIKE gives a SlotSize circle filled with
					// SuperLikeBackground and bordered with BorderColor, with the super-like icon
					// centred at DefaultIconSize.
					DefaultThumbnailBadge(
						iconRes = ChatResources.superLikeIcon,
						tint = AppTheme2.colors.colorFor(SuperLikeBackground).toColorValue(),
						modifier = slotModifier
					)
				}

				SpecialInteractionType.BOOST -> {
					// BOOST differs only in its icon and its BoostBackground fill.
					DefaultThumbnailBadge(
						iconRes = ChatResources.boostIcon,
						tint = AppTheme2.colors.colorFor(BoostBackground).toColorValue(),
						modifier = slotModifier
					)
				}
			}
		}
	}
}
