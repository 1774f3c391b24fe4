/*
 * Renders the welcome heading block: a title, a themed gap, then a body sentence whose wording
 * depends on photo counts. Text styles, colors and the gap all come from the AppTheme2 theme
 * through TelmeLixWelcomeHeader keys, so the look is changed there rather than in this layout.
 */
package telmelix.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.design.AppTheme2
import app.design.toColorValue
import app.telmelix.defaults.TelmeLixWelcomeStrings
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeHeader

@Composable
internal fun telmeLixWelcomeHeader(
    requiredCount: Int,
    minimumEditablePhotos: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(PhotoTileDimens.welcomeHeaderTitle),
            style = AppTheme2.typography.resolve(TelmeLixWelcomeHeader.Title).copy(
                color = AppTheme2.colors.resolve(TelmeLixWelcomeHeader.TitleColor).toColorValue()
            )
        )

        // The gap height is read from the theme's spacing table, not a fixed dp value.
        Spacer(
            modifier = Modifier.height(AppTheme2.spacing[TelmeLixWelcomeHeader.TitleBodyGap])
        )

        // requiredCount is passed twice: first to choose the plural form, then as the first format
        // argument, with minimumEditablePhotos as the second; for example 1 and 3 pick the
        // singular form and fill in both numbers.
        Text(
            text = pluralStringResource(
                TelmeLixWelcomeStrings.welcomeHeaderBody,
                requiredCount,
                requiredCount,
                minimumEditablePhotos
            ),
            style = AppTheme2.typography.resolve(TelmeLixWelcomeHeader.Body).copy(
                color = AppTheme2.colors.resolve(TelmeLixWelcomeHeader.BodyColor).toColorValue()
            )
        )
    }
}
