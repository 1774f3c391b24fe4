/*
 * Two icon buttons defined as extensions on Defaults, both using the shared button shape and fixed
 * content descriptions from ConnectionUiMapper. FloatingButton wraps the icon in the design system
 * Surface with caller-given colors and modifier. SmallCircleButton builds a fixed-size Box that is
 * clipped, colored and clickable, with the icon centered and sized from tokens.
 */
package ui.buttonbox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.connection.ConnectionUiMapper
import app.design.button.CropValidation
import app.tokens.ColorToken
import app.tokens.applyColorToken
import app.tokens.applySizingToken
import design.tokens.ButtonCircleSmallSize
import androidx.compose.foundation.Image
import shape.ShapeDefaults

@Composable
 fun Defaults.FloatingButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    backgroundColor: ColorToken,
    contentColor: ColorToken,
    modifier: Modifier = Modifier,
) {
    val shape = ShapeDefaults.button
    CropValidation.Surface(
        onClick = { onClick() },
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(ConnectionUiMapper.floatingButtonIconDescription),
        )
    }
}

/**
 * Takes no modifier, so callers cannot change its size or placement. clip comes before the color
 * token and clickable, so what they draw, including the click ripple, stays inside the shape.
 */
@Composable
fun Defaults.SmallCircleButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    backgroundColorToken: ColorToken,
) {
    Box(
        modifier = Modifier
            .applySizingToken(ButtonCircleSmallSize.main)
            .clip(ShapeDefaults.button)
            .applyColorToken(backgroundColorToken)
            .clickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(ConnectionUiMapper.smallCircleButtonIconDescription),
            modifier = Modifier.applySizingToken(ButtonCircleSmallSize.icon),
        )
    }
}
