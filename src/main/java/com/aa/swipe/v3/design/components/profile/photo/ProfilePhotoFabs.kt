package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.runtime.Composable
import com.aa.swipe.v3.design.components.fab.FabStyles
import com.aa.swipe.v3.design.components.fab.Like
import com.aa.swipe.v3.design.components.fab.Superlike

/** The like button over a profile photo: the standard 56dp like FAB. */
@Composable
fun ProfilePhotoFabDefault(onClick: () -> Unit) {
    FabStyles.Like(enabled = true, onClick = onClick)
}

/**
 * The like button over a photo of a standouts profile: the 56dp superlike FAB, in the superlike
 * style while [phase1Enabled] is set.
 */
@Composable
fun ProfilePhotoFabStandouts(onClick: () -> Unit, phase1Enabled: Boolean) {
    FabStyles.Superlike(enabled = true, onClick = onClick, isEnabled = phase1Enabled)
}
