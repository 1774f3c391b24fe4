/*
 * Shows a modal bottom sheet with an image, a badge, a title and a description, optionally
 * followed by two full-width action buttons. The public extension creates the sheet state and a
 * coroutine scope, then passes everything to the private composable, which lays it out in one
 * centered column. A click on the first button runs a coroutine that hides the sheet, then calls
 * the caller's handler and onDismiss in that order. The second button's handler is passed straight
 * through, and a dismiss request from the sheet itself calls onDismiss.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import kotlinx.coroutines.launch
import com.aa.swipe.v3.design.components.badge.GeneralIconBadge
import com.aa.swipe.v3.design.components.badge.Badge
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.WhiteString
import coil.compose.AsyncImage
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import styles.TokenTextStyle
import text.StyledText

/**
 * Holds no state of its own: it only lays out what it is given, and every action leaves through
 * the two lambdas.
 */
@Composable
private fun InfoSheetContent(
	modifier: Modifier = Modifier,
	imageUrl: String?,
	badgeText: String,
	badgeIcon: Painter? = null,
	title: String,
	description: String,
	onInterestBottomSheetLikeClick: () -> Unit,
	onUpdateDordaRiaClick: () -> Unit,
	showActionButtons: Boolean
) {
    
	Column(
	   modifier = modifier
		   .fillMaxWidth()
		   .padding(horizontal = 24.dp),
	   verticalArrangement = Arrangement.Top,
	   horizontalAlignment = Alignment.CenterHorizontally
	) {
		Spacer(modifier = Modifier.height(24.dp))
		// With a URL, the image is fixed at 160 dp wide and takes its height from the loaded
		// image; without one, a rounded, tinted 160 by 160 dp box fills the image slot instead.
		if (imageUrl != null) {
			AsyncImage(
	            model = imageUrl, 
	            contentDescription = title,
	            modifier = Modifier
	                    .width(160.dp)
	                    .clip(RoundedCornerShape(16.dp)),
	            contentScale = ContentScale.Crop
	        )
		} else {
			Box(
				modifier = Modifier
				        .width(160.dp)
				        .height(160.dp)
				        .clip(RoundedCornerShape(16.dp))
				        .background(DesignTokens.color2.onBackground.quaternary.color()),
			)
		}
		Spacer(modifier = Modifier.height(24.dp))
		
		Badge.GeneralIconBadge(
			text = badgeText,
			icon = badgeIcon
		)
		Spacer(modifier = Modifier.height(8.dp))
		
		StyledText(
			text = title,
			color = DesignTokens.color2.onBackground.primary,
			style = TokenTextStyle("Inter", "Bold", 24, 28, 0f),
			textAlign = TextAlign.Center
		)
		Spacer(modifier = Modifier.height(16.dp))
		
		StyledText(
			text = description,
			modifier = Modifier.padding(horizontal = 8.dp),
			color = DesignTokens.color2.onBackground.primary,
			style = TypographyBodyTokens.zero,
			textAlign = TextAlign.Center
		)
		Spacer(modifier = Modifier.height(32.dp))
		
		// When this is false, both buttons and the 16 dp gap between them are left out, so the 32
		// dp spacer above runs straight into the 64 dp bottom spacer.
		if (showActionButtons) {
			ButtonStyles.ButtonVariantStyle.PrimaryString(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(2131952339),
				enabled = true,
				onClick = onInterestBottomSheetLikeClick
			)
			Spacer(modifier = Modifier.height(16.dp))
			
			ButtonStyles.ButtonVariantStyle.WhiteString(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(2131952003),
				onClick = onUpdateDordaRiaClick
			)
		}
		// The window insets of the sheet are set to zero, so this spacer is the only space between
		// the last item and the bottom edge of the sheet.
		Spacer(modifier = Modifier.height(64.dp))
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetStability.RowSelector(
	modifier: Modifier = Modifier,
    imageUrl: String?,
    badgeText: String,
    badgeIcon: Painter? = null,
    title: String,
    description: String,
    onInterestBottomSheetLikeClick: () -> Unit,
    onUpdateDordaRiaClick: () -> Unit,
    onDismiss: () -> Unit,
    showActionButtons: Boolean = true
) {
	// The scope is tied to this composition and is needed because sheetState.hide() suspends, so
	// it cannot be called directly inside a click lambda.
	val coroutineScope = rememberCoroutineScope()
	// Skipping the partially expanded state makes the sheet open fully expanded, and hide() goes
	// straight to hidden.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

	ModalBottomSheet(
		onDismissRequest = onDismiss,
		modifier = modifier.wrapContentHeight(),
		sheetState = sheetState,
		containerColor = DesignTokens.color2.Sheet.bg.color(),
        scrimColor = DesignTokens.color2.primaryOverlay.color(),
		dragHandle = { DefaultSheetDragHandle() },
		contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
	) {
        InfoSheetContent(
            imageUrl = imageUrl,
            badgeText = badgeText,
            badgeIcon = badgeIcon,
            title = title,
            description = description,
            onInterestBottomSheetLikeClick = {
                // Hide the sheet before notifying the callbacks
                coroutineScope.launch {
                    // hide() suspends until the hide animation ends; if the coroutine is cancelled
                    // first, the two callbacks below it do not run.
                    sheetState.hide()
                    onInterestBottomSheetLikeClick()
                    onDismiss()
                }
            },
            onUpdateDordaRiaClick = onUpdateDordaRiaClick,
            showActionButtons = showActionButtons
        )
    }
}
