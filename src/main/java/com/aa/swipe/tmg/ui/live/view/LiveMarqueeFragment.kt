/*
 * Shows live broadcasts as a horizontal row and forwards taps to LiveMarqueeViewModel as
 * ItemTapped actions. Each onStart asks the view model to load 20 items from offset "0" for the
 * source passed to newInstance. Two LiveData streams come back from the view model: state fills
 * the adapter and sets hasItems in the binding, and side effects remove this fragment, open a
 * broadcast activity or push the terms-of-service screen. Which of these follows a tap is decided
 * inside the view model.
 */
package com.aa.swipe.tmg.ui.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.aa.swipe.tmg.ui.live.viewmodel.LiveMarqueeAction
import com.aa.swipe.tmg.ui.live.viewmodel.LiveMarqueeSideEffect
import com.aa.swipe.tmg.ui.live.viewmodel.LiveMarqueeState
import com.aa.swipe.tmg.ui.live.viewmodel.LiveMarqueeViewModel
import com.aa.swipe.tmg.ui.tos.view.LiveStreamTermsOfServiceFragment
import com.aa.swipe.R
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import databinding.LiveMarqueeFragmentBinding
import io.wondrous.sns.SnsImageLoader
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class LiveMarqueeFragment : Hilt_LiveMarqueeFragment() {

    private lateinit var binding: LiveMarqueeFragmentBinding

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var snsLiveProvider: Lazy<SnsLiveProvider>

    private val viewModel: LiveMarqueeViewModel by viewModels()

    /**
     * Loading starts again on every onStart, so the data is reloaded each time the screen becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // If there are no arguments or no SOURCE key, defaultSource is used.
            val source = arguments?.getString(sourceArgument, defaultSource) ?: defaultSource
            startLoading(defaultSize, defaultOffset, source)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is never touched without a view.
        viewModel.sideEffect.observe(viewLifecycleOwner) {
            handleSideEffect(it)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        // binding is assigned in onCreateView, which runs before this method.
        binding.marqueeItems.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            adapter = LiveMarqueeAdapter(imageLoader) { marqueeItem ->
                viewModel.dispatchAction(LiveMarqueeAction.ItemTapped(marqueeItem))
            }
        }
    }

    override val TAG: String
        get() = LiveMarqueeFragment::class.java.simpleName

    private fun handleSideEffect(sideEffect: LiveMarqueeSideEffect) {
        when (sideEffect) {
            is LiveMarqueeSideEffect.Empty -> {}
            is LiveMarqueeSideEffect.RemoveLiveMarquee -> {
                // The fragment removes itself through the manager that holds it. After that the
                // carousel's tag lookup finds nothing, so a later addCarousel call can add the
                // marquee again.
                with(parentFragmentManager.beginTransaction()) {
                    remove(this@LiveMarqueeFragment)
                    commit()
                }
            }
            is LiveMarqueeSideEffect.OpenLiveStream -> {
                requireActivity()
                    .apply {
                        startActivity(
                            LiveBroadcastFragmentActivity.createIntent(
                                this,
                                snsLiveProvider.get().getAppSpecifics(),
                                sideEffect.item.broadcastId,
                                "chatMarquee"
                            )
                        )
                    }
            }

            is LiveMarqueeSideEffect.OpenLiveStreamTermsOfService -> {
                val fragment = LiveStreamTermsOfServiceFragment.newInstance(sideEffect.item.broadcastId, "chatMarquee")

                // The terms screen goes into the activity's content root instead of this
                // fragment's container and is put on the back stack, so Back returns to the
                // previous screen.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, fragment, LiveStreamTermsOfServiceFragment::class.java.simpleName)
                    .addToBackStack(LiveStreamTermsOfServiceFragment::class.java.simpleName)
                    .commit()
            }
        }
    }

    private fun renderState(state: LiveMarqueeState) {
        when (state) {
            is LiveMarqueeState.ShowMarqueeData -> {
                val adapter = binding.marqueeItems.adapter
                // An empty list sets hasItems to false, which the layout can use to hide the row.
                binding.hasItems = state.items.isNotEmpty()
                // The type check is needed because the RecyclerView only exposes a plain adapter,
                // and submitList exists only on LiveMarqueeAdapter.
                if (adapter is LiveMarqueeAdapter) {
                    adapter.submitList(state.items)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.live_marquee_fragment_layout,
            container,
            false
        )
        // Until the first state arrives, the layout treats the marquee as having no items.
        binding.hasItems = false
        return binding.root
    }

    companion object {

        private const val defaultOffset = "0"
        private const val defaultSize = 20
        private const val defaultSource = ""
        private const val sourceArgument = "SOURCE"

        /**
         * The source is stored under SOURCE and read back in onStart.
         */
        fun newInstance(source: String): Fragment {
            return LiveMarqueeFragment().apply {
                arguments = Bundle().apply {
                    putString(sourceArgument, source)
                }
            }
        }
    }
}
