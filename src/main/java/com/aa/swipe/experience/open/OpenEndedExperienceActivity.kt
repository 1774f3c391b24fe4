/*
 * Hosts a free-text prompt screen. onCreate binds the layout to the provider's view model and uses
 * this activity as the click interpreter, registers with the process lifecycle, and then
 * setupExperience wires up the text field and fills the title, hint and description from a
 * CommunityXpResponse in the intent extras. The positive button is enabled only while the text is
 * not blank. Back, close and negative clicks, and the whole app moving to the background, all lead
 * to onMoveToBackground, which runs the subclass's onFeedbackDismissed and then finishes with
 * RESULT_OK. Subclasses supply the screen name, the positive action and the dismissal hook.
 */
package com.aa.swipe.experience.open

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.ExperienceInterpretor
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.R
import com.aa.swipe.databinding.ActivityOpenEndedExperienceBinding

abstract class OpenEndedExperienceActivity(
    val provider: OpenEndedExperienceProvider
) : BaseActivity(), ExperienceInterpretor, LifecycleObserver {

    lateinit var binding: ActivityOpenEndedExperienceBinding
    /**
     * Set by setupExperience. It stays null when the extras lack the key or hold another type, so
     * subclasses must handle null.
     */
    var communityXpResponse: CommunityXpResponse? = null

    /**
     * Passed to ClickDebouncer as the key for throttling clicks.
     */
    abstract override val screenName: String

    /**
     * Every call reports RESULT_OK to the caller, whether the user submitted, dismissed or the app
     * went to the background.
     */
    fun finalize() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // region: TextWatcher
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Blank means empty or whitespace only, so typing only spaces keeps the positive
            // button disabled.
            binding.setPositiveEnabled(!s.isNullOrBlank())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    // end: region

    fun setupExperience() {
        with(binding.activityOpenEndedExperienceEditText) {
            this.addTextChangedListener(watcher)
            // Replaces any existing filters. With the BBM provider, typing stops at 36 characters,
            // the same limit the counter below shows.
            this.filters = arrayOf(InputFilter.LengthFilter(provider.viewModel.experienceMaxChars))
            this.requestFocus()
        }

        binding.activityOpenEndedExperienceInputLayout.counterMaxLength = provider.viewModel.experienceMaxChars

        val args = intent.extras
        if (args != null) {
            // The safe cast yields null for a missing key or a different Parcelable type, which
            // leaves the view model's defaults in place.
            val commRes = args.getParcelable<Parcelable>(OPEN_ENDED_EXPERIENCE_KEY) as? CommunityXpResponse
            if (commRes != null) {
                // A missing ghost text or title falls back to an empty string, while promptText is
                // assigned as it is.
                binding.viewModel?.experienceHintRes = commRes.ghostText ?: ""
                binding.viewModel?.experienceTitleRes = commRes.title ?: ""
                binding.viewModel?.experienceDescriptionRes = commRes.promptText
            }
            communityXpResponse = commRes
        }
    }

    // region: ExperienceInterpretor
    final override fun onNegativeClicked() {
        onCloseClicked()
    }

    /**
     * super is not called, so the system back action is replaced by the dismissal path. That path
     * records the dismissal and finishes the activity.
     */
    final override fun onBackPressed() {
        onMoveToBackground()
    }

    final override fun onCloseClicked() {
        // Close and negative clicks are debounced, but a hardware back press reaches
        // onMoveToBackground without this check.
        if (!ClickDebouncer.isClickAllowed(screenName)) return
        onBackPressed()
    }
    // end: region

    // region: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupExperience, because setupExperience and the watcher
        // both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_ended_experience)
        binding.setInterpretor(this)
        binding.viewModel = provider.viewModel
        binding.lifecycleOwner = this
        // This observes the whole process rather than just this activity, so the ON_STOP handler
        // fires when the app as a whole goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        setupExperience()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The process lifecycle outlives this activity, so the observer has to be removed here.
        // Otherwise the lifecycle would keep a reference to the destroyed activity.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        binding.activityOpenEndedExperienceEditText.removeTextChangedListener(watcher)
    }

    // endregion: Lifecycle

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // The dismissal hook runs before finish, so it can still use the activity as a Context.
        onFeedbackDismissed()
        finalize()
    }

    abstract fun onFeedbackDismissed()

    companion object {
        const val OPEN_ENDED_EXPERIENCE_KEY = "OpenEndedExperienceKey"
    }
}
