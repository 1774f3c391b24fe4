/*
 * Draws the splash as a full-screen white Box with the spark logo drawable centred in it. It takes
 * no parameters and holds no state.
 */
package com.aa.swipe.v3.splash.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.aa.swipe.R

@Composable
fun SplashScreen() {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription makes accessibility services treat the logo as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.icon_spark_logo),
            contentDescription = null,
        )
    }
}
