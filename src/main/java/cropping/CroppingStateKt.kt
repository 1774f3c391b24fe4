/*
 * Keeps a single CroppingState alive across recompositions.
 */
package cropping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberCroppingState(
    configuration: CroppingConfiguration
): CroppingState {
    // Without keys, later configuration values are ignored.
    return remember {
        CroppingState(configuration = configuration)
    }
}
