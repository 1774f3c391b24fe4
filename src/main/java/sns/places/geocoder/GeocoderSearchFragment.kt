/*
 * Shows one autocomplete field backed by GeocoderAdapter and reports the tapped suggestion to the
 * parent fragment manager. The tapped item's Address is converted to an SnsLocation and stored
 * under RESULT_LOCATION. It is then posted under the request key from the fragment's arguments, or
 * under RESULT_KEY when none was given. getLocationFromBundle is the reading side of that bundle.
 */
package sns.places.geocoder

import com.aa.swipe.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.meetme.util.android.helper.InputHelper
import io.wondrous.sns.data.model.SnsLocation

// Default fragment result key for the picked location
internal const val RESULT_KEY = "sns.location.geocoder"

// Result bundle key holding the picked SnsLocation
internal const val RESULT_LOCATION = "sns.location"

class GeocoderSearchFragment : Fragment() {

    private lateinit var geocoderAdapter: GeocoderAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The inflated layout must contain an AutoCompleteTextView with id android.R.id.input;
        // otherwise this throws.
        val input = view.findViewById<AutoCompleteTextView>(android.R.id.input)!!
        // Suggestions are requested from the first typed character.
        input.threshold = 1
        geocoderAdapter = GeocoderAdapter(requireContext())
        geocoderAdapter.attachTo(input)
        // The keyboard is hidden before the result is posted, because GeocoderSearchActivity
        // finishes as soon as it receives one.
        input.setOnItemClickListener { _, _, position, _ ->
            InputHelper.hideKeyboard(input)
            val item = geocoderAdapter.getItem(position)!!
            val bundle = bundleOf(RESULT_LOCATION to item.address.toSnsLocation())
            parentFragmentManager.setFragmentResult(requestKey, bundle)
        }
    }

    /**
     * Read from the arguments on each access; newInstance is the way to set it.
     */
    private val requestKey: String
        get() = arguments
            ?.getString(ARG_REQUEST_KEY)
            ?: RESULT_KEY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.sns_location_search, container, false)

    companion object {

        private const val ARG_REQUEST_KEY = "requestKey"

        @JvmStatic
        fun newInstance(
                requestKey: String
        ): GeocoderSearchFragment {
            return GeocoderSearchFragment().apply {
                this.arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
            }
        }

        @JvmStatic
        fun getLocationFromBundle(
            bundle: Bundle
        ): SnsLocation {
            // A missing or non-SnsLocation value yields SnsLocation.empty.
            return bundle.getSerializable(RESULT_LOCATION) as? SnsLocation ?: SnsLocation.empty
        }
    }
}
