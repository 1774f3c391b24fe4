/*
 * Shows the awards from a successful claim in a dialog and decides what happens when it closes.
 * newInstance stores the award list and the already-redeemed flag as fragment arguments. The
 * injected ClaimCodeSuccessViewModel exposes the awards, the flag and whether to open live, and
 * these drive the list, the title and the button text. Pressing the button goes through the view
 * model, and its openLiveAfterOk value decides whether to navigate to browse broadcasts before the
 * dialog closes.
 */
package io.wondrous.sns.claimcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class ClaimCodeSuccessDialog : SnsDialogDaggerFragment<ClaimCodeSuccessDialog>() {

    companion object {

        fun newInstance(
            reward: List<ClaimCodeAward>,
            alreadyRedeemed: Boolean
        ): ClaimCodeSuccessDialog {
            return ClaimCodeSuccessDialog().also {
                it.arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // only that type, and fragment arguments survive the fragment being recreated.
                    putParcelableArrayList("arg_reward", ArrayList(reward))
                    putBoolean("arg_already_redeemed", alreadyRedeemed)
                }
            }
        }
    }

    @Inject
    lateinit var viewModel: ClaimCodeSuccessViewModel

    @Inject
    lateinit var snsImageLoader: SnsImageLoader

    @Inject
    lateinit var navigationController: NavigationController

    override fun createInjector(): SnsInjector<ClaimCodeSuccessDialog> = SnsInjector {
        // Uses the same claim-code component as ClaimCodeFragment to fill the three injected
        // fields.
        buildFragmentComponent().claimCodeComponent().inject(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.sns_claim_code_dialog_recycle_view)!!
        val adapter = ClaimCodeAwardAdapter(snsImageLoader)
        recyclerView.adapter = adapter
        viewModel.awards.observe {
            adapter.submitList(it)
        }

        val title = view.findViewById<TextView>(R.id.sns_claim_code_dialog_title)!!
        viewModel.alreadyRedeemed.observe { alreadyRedeemed ->
            title.setText(
                if (alreadyRedeemed) {
                    R.string.sns_you_already_unlocked
                } else {
                    R.string.sns_you_unlocked
                }
            )
        }

        val button = view.findViewById<TextView>(R.id.sns_claim_code_dialog_button)!!
        ViewUtils.setOnClickListener(button) {
            viewModel.onOkClicked()
        }
        viewModel.shouldOpenLive.observe { shouldOpenLive ->
            button.setText(
                if (shouldOpenLive) {
                    R.string.sns_followers_empty_button
                } else {
                    R.string.sns_nice
                }
            )
        }
        viewModel.openLiveAfterOk.observe { shouldOpenLive ->
            if (shouldOpenLive) {
                // For example, a true value first starts navigation to browse broadcasts and then
                // dismisses the dialog, while a false value only dismisses it.
                navigationController.navigateToBrowseBroadcasts()
            }
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is made transparent so that only the inflated layout is drawn, not
        // the default dialog frame behind it.
        requireDialog().window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.sns_claim_code_success_dialog, container, false)
    }
}
