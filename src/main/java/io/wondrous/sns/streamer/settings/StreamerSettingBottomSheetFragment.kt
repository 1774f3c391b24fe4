/*
 * A bottom sheet of streamer setting toggles, shown in the order given by its arguments.
 * onViewCreated binds the buttons, re-adds the listed ones to buttonsContainer with their initial
 * states, and then makes this fragment their listener. A click is tracked first. It is then either
 * sent to the view model (merge battle chat) or passed back as an intent naming the button, and
 * view model failures show a toast. getContext wraps the host context in a feature theme and
 * caches it until the view is destroyed.
 */
package io.wondrous.sns.streamer.settings

import tracking.Tracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.tracking.TrackingEvent
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import com.aa.swipe.R

class StreamerSettingBottomSheetFragment : SnsBottomSheetDialogDaggerFragment<StreamerSettingBottomSheetFragment>(), SnsStreamerSettingsView.OnSwitcherClickListener {

    /**
     * The parameter is unused; the enclosing fragment is what gets injected, through the streamer
     * settings subcomponent.
     */
    override fun createInjector(): SnsInjector<StreamerSettingBottomSheetFragment> {
        return object : SnsInjector<StreamerSettingBottomSheetFragment> {
            override fun inject(it: StreamerSettingBottomSheetFragment) {
                fragmentComponent().streamerSettingsComponent().inject(this@StreamerSettingBottomSheetFragment)
            }
        }
    }

    lateinit var buttonsContainer: LinearLayout

    @field:ViewModel
    @Inject
    lateinit var viewModel: StreamerSettingsViewModel

    @Inject
    lateinit var tracker: Tracker

    /**
     * The string keys are shared with findButton and nameOfButton. Any other key yields null, and
     * nothing is tracked for it.
     */
    fun trackingEventFor(name: String): SnsLoggedEvent? = when(name){
        "mirror" -> TrackingEvent.STREAM_MIRRORING_SETTING_TAPPED
        "hearts" -> TrackingEvent.HEARTS_SETTING_TAPPED
        "giftAudio" -> TrackingEvent.GIFT_AUDIO_SETTING_TAPPED
        "mergeBattleChat" -> TrackingEvent.MERGE_BATTLE_CHAT_TAPPED
        else -> null
    }
    lateinit var giftAudio: SnsStreamerSettingsView
    lateinit var muteButton: SnsStreamerSettingsView
    lateinit var heartsButton: SnsStreamerSettingsView
    lateinit var mirrorButton: SnsStreamerSettingsView
    lateinit var mergeBattleChatsButton: SnsStreamerSettingsView
    /**
     * Returns null for unknown names, so populateButtons skips those settings. muteButton has no
     * key and can never be placed through this.
     */
    fun findButton(name: String) = when (name) {
        "mirror" -> mirrorButton
        "hearts" -> heartsButton
        "giftAudio" -> giftAudio
        "mergeBattleChat" -> mergeBattleChatsButton
        else -> null
    }
    /**
     * Caches the themed wrapper built by getContext. onDestroyView clears it so that the next
     * access rebuilds it.
     */
    var themedContext: Context? = null

    /**
     * muteButton gets a listener too, but nameOfButton returns null for it. Its clicks therefore
     * reach onClick and do nothing there.
     */
    fun setButtonListeners() {
        giftAudio.setOnSwitcherClickListener(this)
        muteButton.setOnSwitcherClickListener(this)
        heartsButton.setOnSwitcherClickListener(this)
        mirrorButton.setOnSwitcherClickListener(this)
        mergeBattleChatsButton.setOnSwitcherClickListener(this)
    }

    /**
     * Clearing first leaves only the listed buttons visible. distinct() uses the equality of
     * StreamerSettingsArgs. For example, [hearts on, unknown, mirror off] shows hearts checked,
     * then mirror unchecked, and skips the unknown entry.
     */
    fun populateButtons(order: List<StreamerSettingsArgs>) {
        buttonsContainer.removeAllViews()
        order.distinct().forEach { setting ->
            findButton(setting.name)?.also { button ->
                buttonsContainer.addView(button)
                button.setChecked(setting.isOn)
            }
        }
    }

    /**
     * The state reflects the switch value after the click. Names without an event send nothing.
     */
    fun trackToggle(btnName: String, checked: Boolean) {
        trackingEventFor(btnName)?.let { event ->
            tracker.track(
                event,
                BundleBuilder.newBuilder()
                    .putString("source", "overflow")
                    .putString("state", if (checked) "enabled" else "disabled")
                    .build()
            )
        }
    }

    /**
     * The reverse of findButton for the four named buttons. Any other view, including muteButton,
     * gives null.
     */
    fun nameOfButton(view: View) = when (view) {
        giftAudio -> "giftAudio"
        heartsButton -> "hearts"
        mirrorButton -> "mirror"
        mergeBattleChatsButton -> "mergeBattleChat"
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buttonsContainer = view.findViewById<LinearLayout>(R.id.buttonsContainer)!!
        giftAudio = view.findViewById<SnsStreamerSettingsView>(R.id.giftAudio)!!
        muteButton = view.findViewById<SnsStreamerSettingsView>(R.id.muteButton)!!
        heartsButton = view.findViewById<SnsStreamerSettingsView>(R.id.heartsButton)!!
        mirrorButton = view.findViewById<SnsStreamerSettingsView>(R.id.mirrorButton)!!
        mergeBattleChatsButton = view.findViewById<SnsStreamerSettingsView>(R.id.mergeBattleChatButton)!!

        // The !! throws unless the fragment was built through create(), which is what stores this
        // list.
        val streamerSettingsArgsList =
            requireArguments().getParcelableArrayList<StreamerSettingsArgs>(STREAMER_SETTINGS_LIST_ARGS)!!

        populateButtons(streamerSettingsArgsList)
        setButtonListeners()

        // Only failures are shown to the user; a successful merge battle chat change produces no
        // feedback here.
        viewModel.mergeBattleChatResult
            .observe { result ->
                if (!result.isSuccess) {
                    ToastUtils.show(requireContext(), R.string.error_unexpected)
                }
            }
    }

    /**
     * Returns the cached themed context if there is one. Before attachment, super returns null,
     * and nothing is cached, so a later call wraps the real host context.
     */
    override fun getContext(): Context? {
        themedContext?.also { return it }
        val localContext = super.getContext() ?: return null
        return SnsFeatureTheme(R.attr.snsSheetMenuStyle, R.style.Sns_MenuStyle, false)
            .wrap(localContext)
            .also { newContext -> themedContext = newContext }
    }

    /**
     * isChecked is read after the switch has toggled, so it is the new state. Other buttons are
     * handed back through FragmentUtils.deliverResult with -3 and the button name under
     * "streamer_settings_view_id". Acting on the change is left to the receiver.
     */
    override fun onClick(v: SnsStreamerSettingsView) {
        nameOfButton(v)?.also { buttonID ->
            trackToggle(buttonID, v.isChecked())
            if (buttonID == "mergeBattleChat") {
                viewModel.setMergeBattleChat(v.isChecked())
            } else {
                Intent()
                    .also { intent ->
                        intent.putExtra("streamer_settings_view_id", buttonID)
                    }.also { intent ->
                        FragmentUtils.deliverResult(this@StreamerSettingBottomSheetFragment, -3, intent)
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.sns_streamer_settings_dialog,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache lets the next getContext wrap the current host context again.
        themedContext = null
    }

    companion object {

        private const val STREAMER_SETTINGS_LIST_ARGS = "streamer_settings_list_args"

        @JvmStatic
        fun create(items: List<StreamerSettingsArgs>) = StreamerSettingBottomSheetFragment().apply {
            // Only the request code is recorded here; no target fragment is set.
            setTargetFragment(null, R.id.sns_request_streamer_settings_bottom_sheet)
            arguments = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList takes that
                // type.
                putParcelableArrayList(STREAMER_SETTINGS_LIST_ARGS, ArrayList(items))
            }
        }
    }
}
