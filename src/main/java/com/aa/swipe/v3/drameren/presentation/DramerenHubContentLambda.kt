/*
 * Draws the hub screen from a state snapshot and a separate active flag. While loading it shows a
 * centered spinner. Otherwise it shows a scrolling column of hero card, criteria section and an
 * active or inactive section. When not active, a CTA block is pinned to the bottom of the same Box
 * over the column's end, topped by a gradient strip fading into the background. The CTA receives
 * an eligibility flag that is true only for the Eligible status. Click callbacks are handed
 * straight to child composables; this class handles no clicks itself.
 */
package com.aa.swipe.v3.drameren.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drameren.DramerenHubUiState
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import drameren.DramerenCriteria
import drameren.DramerenHubStatus
import com.aa.swipe.R
import app.ui.text2.Text

/**
 * Content function for DramerenHub screen.
 * Renders either a loading indicator or the full hub content based on state.
 */
class DramerenHubContentLambda(
    private val state: DramerenHubUiState,
    private val isDramerenActive: Boolean,
    private val onCriteriaClick: (DramerenCriteria) -> Unit,
    private val onUploadNewPhotoClick: () -> Unit,
    private val onGetDramerenModeClick: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Implementing the composable function type lets an instance be passed wherever a
     * (PaddingValues) -> Unit content slot is expected. The caller's padding is applied to both
     * the loading box and the content box.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // While loading, nothing else from state is read; status and criteria are rendered only
        // once isLoading is false.
        if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Content
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // Scrolling lives on this inner column rather than the outer Box, so the CTA block
                // drawn later in the same Box stays fixed at the bottom while content scrolls
                // beneath it.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(8.dp))

                    // The hero card gets the raw status, so it can differ from the active or
                    // inactive layout chosen below.
                    HeroCardPreview(state.status)

                    Spacer(modifier = Modifier.height(32.dp))

                    // Criteria and both callbacks pass through unchanged from the constructor.
                    ShowYourCriteriaSection(
                        isDramerenActive = isDramerenActive,
                        criteria = state.criteria,
                        onCriteriaClick = onCriteriaClick,
                        onUploadNewPhotoClick = onUploadNewPhotoClick,
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // The active and inactive layout follows the isDramerenActive parameter, not
                    // state.status. The status only feeds the hero card and the CTA eligibility
                    // flag.
                    if (isDramerenActive) {
                        ActiveStatusSectionPreview()
                    } else {
                        InactiveStatusSectionPreview()
                    }

                    // Padding besides the sticky CTA button is for pre-Drameren Mode state only
                    Spacer(modifier = Modifier.height(if (isDramerenActive) 32.dp else 140.dp))
                }

                // Drawn after the column inside the same Box, so it paints on top of the scrolled
                // content. The 140.dp bottom spacer above lets the last content scroll clear of
                // this overlay.
                if (!isDramerenActive) {
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A 48.dp strip fading from transparent to the background color, so
                        // content passing under the CTA fades out instead of being cut off
                        // sharply.
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .background(
                                        brush =
                                            Brush.verticalGradient(
                                                colors =
                                                    listOf(
                                                        Color.Transparent,
                                                        DesignTokens.Color.background.color,
                                                    ),
                                            ),
                                    ),
                        )
                        // The opaque background hides content directly behind the button and
                        // footer; the 8.dp top and 12.dp bottom padding frame the CTA inside it.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(DesignTokens.Color.background.color)
                                    .padding(top = 8.dp, bottom = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Any status other than Eligible passes false, including a status that
                            // is not Active while isDramerenActive is false.
                            ShowGetDramerenModeCta(
                                isDramerenEligible = (state.status is DramerenHubStatus.Eligible),
                                onGetDramerenModeClick = onGetDramerenModeClick,
                            )

                            Spacer(modifier = Modifier.height(12.dp))

                            // Footer centered under the CTA, inset 32.dp on each side so long text
                            // wraps within the block.
                            Text(
                                text = stringResource(R.string.drameren_hub_get_drameren_mode_cta_footer),
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                                color = DesignTokens.Color.OnBackground.secondary,
                                style = TypographyBodyTokens.textStyle,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}
