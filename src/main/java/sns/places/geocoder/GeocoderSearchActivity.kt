/*
 * Hosts GeocoderSearchFragment and turns its fragment result into the activity result. The
 * fragment gets RESULT_KEY as its request key, the same key the listener is registered for. When
 * the fragment posts a bundle, that bundle becomes the extras of a RESULT_OK intent and the
 * activity finishes. getLocationFromIntent reads the location back out of those extras.
 */
package sns.places.geocoder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meetme.util.androidx.fragment.findOrAddTaggedFragment
import io.wondrous.sns.data.model.SnsLocation

class GeocoderSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val requestKey = RESULT_KEY
        // With this activity as lifecycle owner, results are delivered only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle ->
            setResult(Activity.RESULT_OK, Intent().replaceExtras(bundle))
            finish()
        }
        findOrAddTaggedFragment("sns.geocoder", android.R.id.content) {
            GeocoderSearchFragment.newInstance(requestKey)
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(
                context: Context
        ): Intent {
            return Intent(context, GeocoderSearchActivity::class.java)
        }

        @JvmStatic
        fun getLocationFromIntent(
                intent: Intent
        ): SnsLocation {
            // An intent without extras yields SnsLocation.empty.
            val bundle = intent.extras ?: Bundle.EMPTY
            return GeocoderSearchFragment.getLocationFromBundle(bundle)
        }
    }
}
