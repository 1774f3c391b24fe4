/*
 * Opens the geocoder search screen through a caller-supplied ActivityResultLauncher and reads the
 * picked location back from the returned intent via GeocoderSearchActivity; dispose has nothing to
 * release.
 */
package sns.places.geocoder

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.places.SnsPlacesUiNavigator

class GeocoderPlacesUiNavigator : SnsPlacesUiNavigator {

    override fun dispose() {
        // no-op
    }

    override fun getLocationFromIntent(data: Intent): SnsLocation {
        return GeocoderSearchActivity.getLocationFromIntent(data)
    }

    override fun startAutoCompleteActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        resultLauncher.launch(GeocoderSearchActivity.createIntent(context))
    }
}
