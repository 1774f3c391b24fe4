/*
 * Shows the photo crop screen: a scrollable column with a title and PhotoCropImage, and a done
 * button below it. Crop changes from PhotoCropImage are forwarded as PhotoCropUpdated events. The
 * graphicsLayer is created here, handed to PhotoCropImage, and read back by the button. On tap,
 * the layer's size, the content resolver and a bitmap captured from the layer are dispatched as
 * PhotoCropDoneTapped.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.view

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import com.aa.swipe.R
import com.elvodex.evvetra.feature.presentation.createpost.view.PhotoCropImage
import dispatch.ActionDispatcher
import kotlinx.coroutines.launch
import app.createpost.events.PostCreateEvent
import app.designtokens2.tokenBackground
import androidx.compose.material.Text
import theme.AppTheme
import theme.AppTypography

/** Provides photo crop screen. */
@Composable
fun PhotoCrop(
    photoUri: Uri,
    dispatcher: ActionDispatcher,
) {
    val verticalPadding = 24.dp
    val horizontalPadding = 32.dp
    // Remembered so that the same layer survives recomposition and the button reads the one passed
    // to PhotoCropImage.
    val graphicsLayer = rememberGraphicsLayer()
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .tokenBackground(AppTheme.backgroundColor)
            .statusBarsPadding(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding),
        ) {
            Text(
                text = stringResource(R.string.photo_crop_title),
                color = AppTheme.Colors.Content.primary.color,
                style = AppTypography.title,
            )

            Spacer(modifier = Modifier.size(8.dp))

            PhotoCropImage(
                photoUri,
                graphicsLayer,
                Modifier.padding(top = verticalPadding),
            ) { dispatcher.dispatch(PostCreateEvent.PhotoCropUpdated(it)) }
        }

        // Placed outside the scrolling column so the button does not scroll away with the content.
        Box(
            modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = verticalPadding),
            contentAlignment = Alignment.Center,
        ) {
            // The scope follows this composition, so a pending capture is cancelled if the screen
            // leaves.
            val scope = rememberCoroutineScope()
            FilledButton(
                stringResource(R.string.photo_crop_button_done),
                ButtonColorDefaults.getColors(),
                ButtonTypeDefaults.getType(),
                {
                    // toImageBitmap suspends, which is why the capture runs in a coroutine instead
                    // of directly in the click handler.
                    scope.launch {
                        val width = graphicsLayer.size.width
                        val height = graphicsLayer.size.height
                        val contentResolver = context.contentResolver
                        val bitmap = graphicsLayer.toImageBitmap()
                        // The width and height are read from the layer before capture, so they
                        // describe the same layer as the bitmap.
                        dispatcher.dispatch(PostCreateEvent.PhotoCropDoneTapped(width, height, contentResolver, bitmap))
                    }
                },
                Modifier.navigationBarsPadding(),
            )
        }
    }
}
