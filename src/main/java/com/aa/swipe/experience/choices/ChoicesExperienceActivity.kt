/*
 * Base activity for a single-choice experience: the subclass supplies a ChoicesExperienceProvider
 * whose view model gives the colors and holds the CommunityXpResponse read from the intent. The
 * options go to the list adapter, and the adapter's selected position enables and recolors the
 * positive button. Close, negative, back press and the whole app going to the background all run
 * onExperienceClosing, then finish with RESULT_OK.
 */
package com.aa.swipe.experience.choices

import android.app.Activity
import android.os.Bundle
import android.view.View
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
import androidx.core.content.ContextCompat
import databinding.ActivityChoicesExperienceBinding

abstract class ChoicesExperienceActivity(
    private val provider : ChoicesExperienceProvider
) : BaseActivity(),
    ExperienceInterpretor,
    LifecycleObserver {

    lateinit var binding : ActivityChoicesExperienceBinding
    /**
     * Taken from the provider during construction, so the provider must already be able to return
     * it.
     */
    val viewModel: ChoicesExperienceViewModel = provider.getViewModel()
    private var hasAlreadyScrolled: Boolean = false

    companion object {
        const val CHOICES_EXPERIENCE_KEY : String = "ChoicesExperienceKey"
    }

    val adapter : ChoicesExperienceListAdapter
    by lazy {
        ChoicesExperienceListAdapter(
            viewModel.experienceChoicesCardDefaultTextColor,
            viewModel.experienceChoicesCardSelectedTextColor,
            viewModel.experienceChoicesCardDefaultBackgroundColor,
            viewModel.experienceChoicesCardSelectedBackgroundColor
        )
    }

    private fun onPositionChanged(integer: Int) {
        // The adapter starts at -1, so nothing changes until an option is chosen; only the first
        // choice scrolls to the bottom, and later ones reapply the enabled state and color.
        if(integer >= 0) {

            if(!hasAlreadyScrolled) {
                binding.activityChoicesExperienceScrollview.fullScroll(View.FOCUS_DOWN)
                hasAlreadyScrolled = true
            }

            binding.activityChoicesPositiveButton.isEnabled = true
            binding.activityChoicesPositiveButton.setTextColor(
                ContextCompat.getColor(this, viewModel.experienceChoicesPositiveResSelectedTextColor)
            )
        }
    }

    fun initExperience() {
        binding.activityChoicesExperienceRecycler.adapter = adapter

        // Grab the CommunityXpResponse and send the options to the adapter
        val communityXp = intent?.extras?.getParcelable<CommunityXpResponse>(CHOICES_EXPERIENCE_KEY)
        // Without the extra the list stays empty, and the null model is still assigned below.
        communityXp?.let {
            adapter.submitList(it.options.toList())
        }
        viewModel.model = communityXp

        adapter.selectedItemPosition.observe(this) { position -> onPositionChanged(position) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choices_experience)
        binding.setInterpretor(this)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        // Observing the process lifecycle makes onMoveToBackground fire when the whole app stops,
        // not just this activity; onDestroy unregisters it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initExperience()
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    final override fun onCloseClicked() {
        // Taps within the debounce window for this screen name are dropped; onNegativeClicked goes
        // through the same check.
        if(!ClickDebouncer.isClickAllowed(getScreenName())) {
            return
        }

        onBackPressed()
    }

    final override fun onNegativeClicked() {
        onCloseClicked()
    }

    /**
     * Does not call super; finishing happens through finalize after the subclass hook.
     */
    final override fun onBackPressed() {
        onMoveToBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        onExperienceClosing()
        finalize()
    }

    fun finalize() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    abstract override fun getScreenName(): String

    abstract fun onExperienceClosing()
}
