/*
 * Drives the live details screen end to end against the backend stub. The setup writes live config
 * that orders three rows and ties each to one data-collection module, then starts the module. The
 * test opens the details activity from the intent a plain host started. It clicks each row in
 * turn, fills that row's roadblock dialog and presses next, then waits for the row's subtitle to
 * show the new value before checking the field stored on the stub. The location step adds a second
 * activity, the place search, which the shadow geocoder below answers; its result is handed back
 * to the details activity by hand.
 */
package io.wondrous.sns.profile

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import io.wondrous.sns.startup.SnsLiveLocatorInitializer
import launcher.recordScreen
import org.junit.Assert.assertEquals
import sns.places.geocoder.GeocoderSearchActivity
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/**
 * The signed-in user's live details beyond the name (ProfileEditMyDetailsActivity, as the live tools open it): a text
 * (about), a place (the location, chosen on the module's place search, GeocoderSearchActivity) and a choice (who they
 * are interested in), each edited in its row's roadblock, saved to the live backend and shown on the details screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class, LiveProfileDetailsTest.PlacesGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveProfileDetailsTest {

    /** The device's geocoder (a system service, none under Robolectric): the places it knows whose locality starts with the name asked. */
    @Implements(Geocoder::class)
    class PlacesGeocoder {
        /**
         * Answers the listener at once on the calling thread, keeping places whose locality starts
         * with the name (ignoring case) and capping at max; the bounding box is not used. For
         * example, "Bos" matches Boston, so the listener gets one address.
         */
        @Implementation
        protected fun getFromLocationName(name: String, max: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
                                          upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(places.filter { it.locality.startsWith(name, ignoreCase = true) }.take(max))

        companion object {
            // isPresent is static on Geocoder, so its shadow lives in the companion with
            // @JvmStatic; returning true makes the geocoder report itself as available.
            @Implementation @JvmStatic protected fun isPresent() = true
            // The only place known: its locality "Boston" is what the saved location's city is
            // checked against, and the test expects the row to read "Boston, MA".
            val places = listOf(Address(Locale.US).apply {
                locality = "Boston"; adminArea = "MA"; countryName = "United States"; countryCode = "US"
                latitude = 42.36; longitude = -71.06; setAddressLine(0, "Boston, MA, USA")
            })
        }
    }

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend
    private val out = "target/live-profile-details"

    @Before
    fun startModule() {
        // The three trigger keys, in this order, are why rows 0, 1 and 2 are about, location and
        // interested-in. Each trigger below lists its module, and each module names its type.
        backend.config.set("live.editMyDetails.order", listOf("editProfileAboutMe", "editProfileLocation", "editProfileInterestedIn"))
        backend.config.set("live.editMyDetails.triggers.editProfileAboutMe", mapOf("enabled" to true, "order" to listOf("aboutMe")))
        backend.config.set("live.editMyDetails.triggers.editProfileLocation", mapOf("enabled" to true, "order" to listOf("location")))
        backend.config.set("live.editMyDetails.triggers.editProfileInterestedIn", mapOf("enabled" to true, "order" to listOf("interestedIn")))
        backend.config.set("live.dataCollection.modules.aboutMe", mapOf("type" to "profileAboutMe"))
        backend.config.set("live.dataCollection.modules.interestedIn", mapOf("type" to "profileInterestedIn"))
        backend.config.set("live.dataCollection.modules.location", mapOf("type" to "profileLocation"))
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()
    }

    @Test
    fun anAboutTextAPlaceChosenOnThePlaceSearchAndWhoTheyAreInterestedInAreSavedAndShown() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProfileEditMyDetailsActivity.start(host)
        val activity = Robolectric.buildActivity(ProfileEditMyDetailsActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.sns_profile_edit_my_details_recycler)!!
        // All three rows must be attached before the test starts, because the steps below reach
        // them by child index.
        settle { rows.childCount == 3 }

        // the about row's roadblock
        rows.getChildAt(0).performClick()
        // Waits until the latest dialog is the one holding the text input, then takes that dialog
        // as the about roadblock.
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sns_roadblock_text_input) != null }
        val about = ShadowDialog.getLatestDialog()
        about.findViewById<TextInputLayout>(R.id.sns_roadblock_text_input)!!.editText!!.setText("Painter and runner")
        // Runs the main looper's queued tasks, so the typed text is handled before the screenshot
        // and the next click.
        ShadowLooper.idleMainLooper()
        recordScreen(about.window!!.decorView, out, "about-roadblock")
        about.findViewById<View>(R.id.sns_roadblock_nav_next)!!.performClick()
        // The subtitle changing marks the save as done; only then is the stub's field read.
        settle { subtitle(rows, 0) == "Painter and runner" }
        assertEquals("Painter and runner", backend.profileField("me", "about"))

        // the location row's roadblock: its field opens the place search, where the system's geocoder answers
        rows.getChildAt(1).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sns_roadblock_location_input) != null }
        val location = ShadowDialog.getLatestDialog()
        location.findViewById<TextInputLayout>(R.id.sns_roadblock_location_input)!!.editText!!.performClick()
        // The field's click starts the place search for a result from the details activity.
        // Peeking leaves it queued and gives the intent that both builds the search and routes its
        // result back.
        val placeSearch = shadowOf(activity).peekNextStartedActivityForResult().intent
        val search = Robolectric.buildActivity(GeocoderSearchActivity::class.java, placeSearch).setup().get()
        val input = search.findViewById<AutoCompleteTextView>(android.R.id.input)!!
        input.setText("Bos")
        // One entry means the geocoder's single match for "Bos" has reached the drop-down.
        settle { input.adapter.count == 1 }
        recordScreen(search.window.decorView, out, "place-search")
        // the first suggestion tapped in the drop-down (its tap reaches the field's item listener)
        input.onItemClickListener.onItemClick(null, null, 0, 0L)
        ShadowLooper.idleMainLooper()
        // the system hands the place search's result back to the roadblock that launched it
        shadowOf(activity).receiveResult(placeSearch, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        settle { location.findViewById<TextInputLayout>(R.id.sns_roadblock_location_input)!!.editText!!.text.isNotEmpty() }
        recordScreen(location.window!!.decorView, out, "location-roadblock")
        location.findViewById<View>(R.id.sns_roadblock_nav_next)!!.performClick()
        settle { subtitle(rows, 1)?.startsWith("Boston") == true }
        // The stub stores the location as a map; its city key holds the chosen place's locality.
        assertEquals("Boston", (backend.profileField("me", "location") as Map<*, *>?)?.get("city"))
        assertEquals("Boston, MA", subtitle(rows, 1))

        // the interested-in row's roadblock: one of its choices
        rows.getChildAt(2).performClick()
        // Waits for the interested-in dialog's radio group to hold its three choices.
        settle { (ShadowDialog.getLatestDialog()?.findViewById<RadioGroup>(R.id.sns_roadblock_interested)?.childCount ?: 0) == 3 }
        val interested = ShadowDialog.getLatestDialog()
        val choices = interested.findViewById<RadioGroup>(R.id.sns_roadblock_interested)!!
        // Checks the second choice by its view id. Its label is compared with the row's subtitle,
        // while the stub stores the lowercase "women".
        choices.check(choices.getChildAt(1).id)
        ShadowLooper.idleMainLooper()
        recordScreen(interested.window!!.decorView, out, "interested-roadblock")
        val chosen = (choices.getChildAt(1) as TextView).text.toString()
        interested.findViewById<View>(R.id.sns_roadblock_nav_next)!!.performClick()
        settle { subtitle(rows, 2) == chosen }
        recordScreen(activity.window.decorView, out, "my-details-edited")
        assertEquals("women", backend.profileField("me", "interestedIn"))
        assertEquals("Women", subtitle(rows, 2))
    }

    /**
     * Returns null when the row is not attached or has no subtitle view, so a settle condition
     * using it stays false.
     */
    private fun subtitle(rows: RecyclerView, row: Int) =
        rows.getChildAt(row)?.findViewById<TextView>(R.id.sns_list_item_subtitle)?.text?.toString()

    /**
     * Defers to the package's settle, with a default wait of 10 seconds.
     */
    private fun settle(timeoutMs: Long = 10_000, condition: () -> Boolean) = io.wondrous.sns.settle(timeoutMs, condition)
}
