/*
 * Shows the content guidelines screen: a minors row chosen by the current profile's age, linked
 * code-of-conduct and terms text, a close button, and an accept button gated by a checkbox.
 * Accepting stores a boolean preference so the checkbox starts checked next time, then reports
 * RESULT_OK through FragmentUtils.setResult; closing reports RESULT_CANCELED. The host passes its
 * request code through setTargetFragment. That code is saved in onSaveInstanceState and re-applied
 * in onActivityCreated. onCreate injects dependencies and builds the navigator that
 * startBroadcasting delegates to.
 */
package io.wondrous.sns.contentguidelines

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import com.aa.swipe.R
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.PreferenceUtils
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.SpannableTextBuilder
import io.wondrous.sns.util.navigation.NavigationController
import components.ComponentLocator
import android.app.Activity
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.squareup.phrase.Phrase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.res.ViewUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ContentGuidelinesFragment : SnsFragment() {

    @Inject lateinit var navigatorFactory: NavigationController.Factory
    @Inject lateinit var snsProfileRepository: SnsProfileRepository

    lateinit var navigator: NavigationController

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the request code so onActivityCreated can restore it after the fragment is
        // recreated.
        outState.putInt(KEY_REQUEST_CODE, targetRequestCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the content below a translucent status bar
        if (isWindowSecure) {
            // Adds the status bar height to the top padding only when isWindowSecure is true.
            view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + DisplayUtils.getStatusBarHeight(requireContext()),
                    view.paddingRight,
                    view.paddingBottom)
        }

        // The profile loads on the io scheduler and is delivered on the main thread, and it is
        // observed with viewLifecycleOwner rather than the fragment itself.
        LiveDataUtils.observeObservable(
                snsProfileRepository.getCurrentProfile()
                        .filterValue()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.age ?: 18 },
                viewLifecycleOwner) { age ->
            with(view.findViewById<TextView>(R.id.sns_guidelines_minors_row)!!) {
                text = if (age < 18) getString(R.string.sns_guidelines_item_4_underage)
                else getString(R.string.sns_guidelines_item_4)
            }
        }

        ViewUtils.setOnClickListener(view.findViewById<ImageButton>(R.id.sns_guidelines_close_btn)) {
            FragmentUtils.setResult(this, Activity.RESULT_CANCELED, null)
        }

        val acceptButton = view.findViewById<Button>(R.id.sns_guidelines_accept_btn)!!
        ViewUtils.setOnClickListener(acceptButton) {
            // Stored before the result is sent, so a later visit starts with the checkbox already
            // checked.
            PreferenceUtils.putBoolean(requireContext(), KEY_HAS_ACCEPTED, true)
            FragmentUtils.setResult(this@ContentGuidelinesFragment, Activity.RESULT_OK, null)
        }

        with(view.findViewById<CheckBox>(R.id.sns_guidelines_terms_cb)!!) {
            // The listener is attached before the stored value is applied, so a stored true
            // enables the accept button through it.
            setOnCheckedChangeListener { _, isChecked -> acceptButton.isEnabled = isChecked }
            isChecked = PreferenceUtils.getBoolean(requireContext(), KEY_HAS_ACCEPTED, false)
        }

        with(view.findViewById<TextView>(R.id.sns_guidelines_terms)!!) {
            movementMethod = LinkMovementMethod.getInstance()

            // Reads the URLs under the same keys that newInstance writes them with.
            val arguments = requireNotNull(arguments)
            val termsOfServiceSpan = SpannableTextBuilder()
                    .span(URLSpan(arguments.getString(EXTRA_GUIDELINES_URL)))
                    .text(getString(R.string.sns_guidelines_code_of_conduct))
                    .end()
                    .build()
            val termsOfServiceUse = SpannableTextBuilder()
                    .span(URLSpan(arguments.getString(EXTRA_TOS_URL)))
                    .text(getString(R.string.sns_guidelines_terms_of_service))
                    .end()
                    .build()

            // Replaces the tos and guidelines placeholders in the string with the two linked
            // spans; LinkMovementMethod, set above, makes them clickable.
            text = Phrase.from(context, R.string.sns_guidelines_terms)
                    .put("tos", termsOfServiceUse)
                    .put("guidelines", termsOfServiceSpan)
                    .format()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // Keeps the current target fragment and re-applies the saved code, falling back to the
            // current code if none was saved.
            setTargetFragment(targetFragment, savedInstanceState.getInt(KEY_REQUEST_CODE, targetRequestCode))
        }
    }

    fun startBroadcasting() {
        // navigator is a lateinit assigned in onCreate, so calling this earlier throws.
        navigator.startBroadcasting()
    }

    val isWindowSecure: Boolean
        get() = activity?.let { activity ->
            activity.window?.attributes?.flags?.let { it and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0 }
        } ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before navigatorFactory is read on the next line.
        ComponentLocator.from(requireContext()).inject(this)
        navigator = navigatorFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.sns_content_guidelines, container, false)

    companion object {

        private const val KEY_HAS_ACCEPTED =
                "ContentGuidelinesActivity.KEY_HAS_ACCEPTED"
        private const val EXTRA_TOS_URL =
                "ContentGuidelinesActivity.EXTRA_TOS_URL"
        private const val EXTRA_GUIDELINES_URL =
                "ContentGuidelinesActivity.EXTRA_GUIDELINES_URL"
        private const val KEY_REQUEST_CODE = "ContentGuidelinesFragment:requestCode"

        @JvmStatic
        fun formatDuration(resources: Resources, durationInSeconds: Long): String {
            // Picks the largest whole unit. For example, 3700 s gives 1 hour with the leftover
            // minutes dropped, 120 s gives 2 minutes, and 59 s or less gives the
            // less-than-a-minute string.
            val durationHours = TimeUnit.SECONDS.toHours(durationInSeconds).toInt()
            val durationMinutes = TimeUnit.SECONDS.toMinutes(durationInSeconds).toInt()
            return when {
                durationHours > 0 -> resources.getQuantityString(R.plurals.sns_guidelines_hours, durationHours, durationHours)
                durationMinutes > 0 -> resources.getQuantityString(R.plurals.sns_guidelines_minutes, durationMinutes, durationMinutes)
                else -> resources.getString(R.string.sns_duration_less_than_minute)
            }
        }

        @JvmStatic
        fun newInstance(
                guideLinesUrl: String,
                tosUrl: String?
        ): ContentGuidelinesFragment = ContentGuidelinesFragment().apply {
            arguments = Bundle().also {
                // A null terms URL is stored as null, and onViewCreated then builds the terms link
                // span from that null value.
                it.putString(EXTRA_TOS_URL, tosUrl)
                it.putString(EXTRA_GUIDELINES_URL, guideLinesUrl)
            }
        }
    }
}
