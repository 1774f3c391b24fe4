/*
 * Shows a frameless Date Night promotion dialog. It is injected through the next-date component
 * and gets its details link from a DateNightLearnMoreViewModel. onCreate sets the style,
 * onCreateView inflates the promotion layout and onViewCreated wires the clicks. Tapping outside
 * the content dismisses the dialog. Play sends RESULT_OK to the target fragment before dismissing.
 * The learn-more link is shown only while the view model's URL is non-blank.
 */
package io.wondrous.sns.nextdate.datenight

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aa.swipe.R

import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.IntentUtils

import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.util.extensions.setVisible

import app.ui.res.ViewUtils

import javax.inject.Inject

class DateNightPromotionDialog : SnsDialogDaggerFragment<DateNightPromotionDialog>() {

    override fun createInjector(): SnsInjector<DateNightPromotionDialog> = SnsInjector {
        liveComponent.nextDateComponent().inject(it)
    }

    /**
     * The viewModels delegate below is lazy, so this factory is first read when viewModel is used
     * in onViewCreated, after injection has set it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DateNightLearnMoreViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view fills the dialog, so a tap anywhere that nothing else consumes dismisses
        // it.
        ViewUtils.setClickListener(view) { dismiss() }
        // Making the content background clickable means taps on it are consumed there and never
        // reach the root's dismiss listener. The !! throws if the layout lacks this id.
        view.findViewById<View>(R.id.sns_date_night_dialog_bg)!!.isClickable = true

        // Play clicked
        ViewUtils.setClickListener(view.findViewById<View>(R.id.sns_dn_promotion_view_play_btn)) {
            // No data intent is sent, only the result code.
            FragmentUtils.sendResult(this, Activity.RESULT_OK, null)
            dismiss()
        }

        // Details link clicked
        val learnMoreView = view.findViewById<View>(R.id.sns_dn_promotion_view_learn_more)!!
        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment. Each
        // new URL replaces the click listener, so a tap always opens the latest value.
        viewModel.detailsUrl.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrBlank()) {
                learnMoreView.setVisible(false)
            } else {
                learnMoreView.setVisible(true)
                ViewUtils.setClickListener(learnMoreView) { _ ->
                    IntentUtils.openUri(requireContext(), Uri.parse(it))
                }
            }
        })
    }

    override fun getTheme(): Int {
        return R.style.Sns_ModalDialogTheme_DateNight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the overridden getTheme has to be set here in onCreate, before the
        // dialog is created.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_date_night_promotion_view, container, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(): DateNightPromotionDialog {
            return DateNightPromotionDialog()
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val dialog = newInstance()
            dialog.setTargetFragment(dialog.parentFragment, R.id.sns_request_navigate_to_next_date_tab)
            // The simple class name is used as the fragment tag.
            dialog.show(fragmentManager, DateNightPromotionDialog::class.java.simpleName)
        }
    }
}
