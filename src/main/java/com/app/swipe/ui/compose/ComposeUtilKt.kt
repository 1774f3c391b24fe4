/*
 * Composable helpers that turn resource ids into strings, colors and painters. Missing ids fall
 * back to an empty string or a placeholder drawable.
 */
package com.app.swipe.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R

@Composable
fun Int?.asString() = nullableStringResource(this)

@Composable
fun asString(string: Int) = nullableStringResource(string)

@Composable
fun Int.asColor() = colorResource(this)

@Composable
fun asPainter(drawable: Int?) = if (drawable != null && drawable != 0) {
    painterResource(drawable)
} else {
    painterResource(id = R.drawable.placeholder)
}

@Composable
internal fun nullableStringResource(int: Int?) =
    if (int != null && int > 0) stringResource(int) else ""
