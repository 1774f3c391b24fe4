/*
 * Fragment showing a Snapchat share button that opens the sharing overlay, either on tap or
 * automatically when the view model asks. When the live-sharing feature is off, or the view model
 * reports sharing disabled, the fragment removes itself from its parent. The overlay is added
 * under a fixed tag, and auto-show uses that tag to avoid adding a second overlay.
 */
package com.selvetor.virality

import com.aa.swipe.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.FragmentTransactionBuilder
import com.meetme.util.android.bindFragmentId
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject
import app.ui.res.ViewUtils

class SnapchatSharingFabFragment : SnsDaggerFragment<SnapchatSharingFabFragment>() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    internal lateinit var features: SnsFeatures

    private val snapchatFab: View by bindFragmentId(R.id.sns_snapchat_fab)

    /**
     * Created lazily, so the injected factory is read only on first access, after injection has
     * run.
     */
    private val viewModelLazy = viewModels<SnapchatSharingViewModel> { viewModelFactory }

    private val viewModel
        get() = viewModelLazy.value

    /**
     * Passed to each new overlay; set it through setOverlaySource before a show for it to apply.
     */
    private var overlaySource: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_snapchat_fab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setOnClickListener(snapchatFab, View.OnClickListener { showOverlay() })

        if (features.isEnabled(SnsFeature.SNAPCHAT_LIVE_SHARING)) {
            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed and are registered again for each new view.
            viewModel.snapchatSharingLiveEnabled.observe(viewLifecycleOwner, Observer { handleFabEnabled(it) })
            viewModel.shouldAutoShowOverlay.observe(viewLifecycleOwner, Observer { handleAutoShow(it) })
        } else {
            hideFab()
        }
    }

    private fun handleFabEnabled(enabled: Boolean) {
        if (enabled) {
            snapchatFab.visibility = View.VISIBLE
        } else {
            hideFab()
        }
    }

    private fun handleAutoShow(autoShow: Boolean) {
        // Only a true value acts, and only while no overlay is present. The view model is told before the overlay is added.
        if (autoShow && parentFragmentManager.findFragmentByTag("fragment_snapchat_overlay") == null) {
            viewModel.dismissAutoOverlay()
            showOverlay()
        }
    }

    override fun createInjector(): SnsInjector<SnapchatSharingFabFragment> {
        return object : SnsInjector<SnapchatSharingFabFragment> {
            override fun inject(it: SnapchatSharingFabFragment) {
                liveComponent.inject(it)
            }
        }
    }

    private fun hideFab() {

        // The removal is committed asynchronously, so the fragment stays attached until the
        // transaction runs.
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    fun setOverlaySource(overlaySource: String?) {
        this.overlaySource = overlaySource
    }

    private fun showOverlay() {
        // The overlay is added into the overlay container through the parent fragment manager,
        // under the same tag that handleAutoShow looks up.
        FragmentTransactionBuilder.from(requireActivity())
            .fragmentManager(parentFragmentManager)
            .fragment(SnapchatSharingOverlayFragment.newInstance(overlaySource))
            .tag("fragment_snapchat_overlay")
            .add(R.id.sns_snapchat_overlay_container)
    }

    companion object

}
