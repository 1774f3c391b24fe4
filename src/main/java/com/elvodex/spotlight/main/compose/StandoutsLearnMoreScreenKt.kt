package com.elvodex.spotlight.main.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.design.tokens.DesignTokens
import com.aa.swipe.R

/**
 * The Standouts "learn more" screen: a scrolling column with the welcome section and the super like
 * section, under a fixed top bar (close button and title, then a divider) and above a bottom
 * gradient and the OK button. The content's top padding of 100dp equals the top bar's footprint
 * (44dp inset plus 56dp height), so at scroll position 0 the content starts just below the bar.
 */
@Composable
fun standoutsLearnMoreScreen(
    drawableId1: Int,
    drawableId2: Int,
    onCloseButtonClicked: () -> Unit,
    onDoneButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val background = DesignTokens.Color.background.color
    Box(modifier = modifier.fillMaxSize().background(background)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 100.dp)
                .systemBarsPadding(),
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            StandoutsWelcomeSection(image = drawableId1)
            StandoutsSuperLikeSection(image = drawableId2)
            // Room for the button area pinned over the end of the column.
            Spacer(modifier = Modifier.height(130.dp))
        }
        // The top bar gets the screen background so scrolled content cannot show through it.
        Column(modifier = Modifier.fillMaxWidth().background(background)) {
            StandoutsLearnMoreHeader(onExitClick = onCloseButtonClicked, modifier = Modifier.zIndex(2f))
            HorizontalDivider(thickness = 1.dp)
        }
        // Fades from transparent to the surface colour towards the bottom.
        val surface = MaterialTheme.colorScheme.surface
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(130.dp)
                .background(Brush.verticalGradient(listOf(surface.copy(alpha = 0f), surface.copy(alpha = 0.8f), surface))),
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
                .padding(24.dp),
        ) {
            Button(onClick = onDoneButtonClicked, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.got_it))
            }
        }
    }
}

/**
 * The 56dp top bar below a 44dp inset: the close icon at the start and the centred title.
 */
@Composable
fun StandoutsLearnMoreHeader(onExitClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(top = 44.dp).height(56.dp)) {
        IconButton(
            onClick = onExitClick,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Exit",
                modifier = Modifier.size(24.dp),
                tint = DesignTokens.Color.OnBackground.primary.color,
            )
        }
        Text(
            text = stringResource(R.string.standouts_learn_more_title),
            modifier = Modifier.align(Alignment.Center),
            color = DesignTokens.Color.OnBackground.primary.color,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun StandoutsWelcomeSection(image: Int, modifier: Modifier = Modifier) {
    StandoutsLearnMoreSection(
        image = image,
        imageDescription = "Welcome to Spotlight",
        title = stringResource(R.string.standouts_learn_more_welcome_title),
        description = stringResource(R.string.standouts_learn_more_welcome_description),
        modifier = modifier,
    )
}

@Composable
fun StandoutsSuperLikeSection(image: Int, modifier: Modifier = Modifier) {
    StandoutsLearnMoreSection(
        image = image,
        imageDescription = "Superlike Crown",
        title = stringResource(R.string.standouts_learn_more_super_like_title),
        description = stringResource(R.string.standouts_learn_more_super_like_description),
        modifier = modifier,
    )
}

/**
 * One centred section: a 160dp image, then the heading and the body text, 24dp in from the sides.
 */
@Composable
private fun StandoutsLearnMoreSection(
    image: Int,
    imageDescription: String,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    val spacing = 24.dp
    Column(
        modifier = modifier.fillMaxWidth().padding(bottom = spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(image),
            contentDescription = imageDescription,
            modifier = Modifier.size(160.dp),
        )
        Spacer(modifier = Modifier.height(spacing))
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = spacing),
            color = DesignTokens.Color.OnBackground.primary.color,
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = description,
            modifier = Modifier.padding(horizontal = spacing),
            color = DesignTokens.Color.OnBackground.secondary.color,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}
