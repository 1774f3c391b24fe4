/*
 * Shared dp sizes that the face check illustration and loading screen use as image size limits.
 */
package facecheck.ui

import androidx.compose.ui.unit.dp

internal val dialogWidth = 220.dp
internal val dialogHeight = 160.dp
