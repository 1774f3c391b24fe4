/*
 * Bottom sheet that inflates an empty-state view. On a button click it reads the live config once
 * and opens the diamondEarningGuideUrl it holds, or a fixed URL if the read fails.
 * configRepository is a lateinit injected through the stream overview component, so injection must
 * run before the click handler. The companion show method skips showing when its tag already names
 * a fragment in the child fragment manager.
 */
package io.wondrous.sns.streamhistory.topgifters

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.aa.swipe.R
import com.meetme.util.android.IntentUtils
import com.meetme.util.android.ui.EmptyView
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.ModalBottomSheetFragment
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StreamNoDiamondsFragment : ModalBottomSheetFragment<StreamNoDiamondsFragment>() {
    @Inject internal lateinit var configRepository: ConfigRepository

    override fun getHeightRatio() = 0.8f

    override fun createInjector(): SnsInjector<StreamNoDiamondsFragment> =
        SnsInjector { snsComponent().streamOverviewComponent().inject(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_stream_history_no_diamonds, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout lacks this view id. applyImageVisibility makes the
        // empty view's image visible before the button listener is attached.
        view.findViewById<EmptyView>(R.id.sns_stream_no_diamonds_view)!!.let {
            it.applyImageVisibility(View.VISIBLE, true)
            it.setButtonClickListener(View.OnClickListener {
                // Each click adds a new subscription to disposables. The config read is subscribed
                // on the io scheduler, and the URL comes from streamerHistoryConfig.diamondEarningGuideUrl.
                addDisposable(
                        configRepository.liveConfig
                                .take(1)
                                .map { it.streamerHistoryConfig.diamondEarningGuideUrl }
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext(Observable.just("https://youtu.be/TsDu_b34zOI"))
                                .subscribe { url ->
                                    IntentUtils.open(activity, Uri.parse(url))
                                })
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // Touching outside the dialog cancels the sheet.
        setCanceledOnTouchOutside(true)
    }

    companion object {

        @JvmStatic
        fun show(fragment: Fragment) =
            StreamNoDiamondsFragment::class.java.simpleName.let { tag ->
                if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
                    StreamNoDiamondsFragment().show(fragment.childFragmentManager, tag)
                }
            }
    }
}
