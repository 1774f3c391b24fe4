/*
 * Holds one composable lambda with a RowScope receiver that passes the ic_unlimited_start drawable
 * painter, null, a 16 by 16 dp size modifier and Color.i() to N_2.a.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.aa.swipe.R
import p0.N_2

object FullScreenPhotoComposables {
    val fullScreenPhotoLambda: @Composable RowScope.() -> Unit = {
        N_2.a(
            painterResource(R.drawable.ic_unlimited_start),
            null,
            Modifier.size(Dp(16f), Dp(16f)),
            Color.i(),
        )
    }
}
