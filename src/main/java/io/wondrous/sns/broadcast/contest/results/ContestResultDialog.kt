/*
 * Shows a contest result dialog from the ContestResultsArgs stored in its arguments: the position,
 * the diamond reward and a banner. Tapping the banner opens the contest rules for the args'
 * siteUrl, and OK dismisses the dialog. Every dismissal reports RESULT_OK with the contest id
 * through FragmentUtils.setResult. The imageLoader comes from the contest result component through
 * createInjector.
 */
package io.wondrous.sns.broadcast.contest.results

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.os.getDataArg
import com.meetme.util.android.os.toDataArgs
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.view.ContestBannerView
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject
import com.aa.swipe.R
import util.ViewUtils

class ContestResultDialog : SnsDialogDaggerFragment<ContestResultDialog>() {

    companion object {
        @JvmStatic
        fun newInstance(args: ContestResultsArgs): ContestResultDialog =
            ContestResultDialog()
                .apply {
                    // The args live only in the fragment arguments, so they survive recreation and
                    // are read back in both onViewCreated and onDismiss.
                    arguments = args.toDataArgs()
                }
    }

    @Inject
    lateinit var imageLoader: SnsImageLoader

    override fun createInjector() = object : SnsInjector<ContestResultDialog> {
        override fun inject(it: ContestResultDialog) {
            buildFragmentComponent()
                .contestResultComponent()
                .inject(this@ContestResultDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SnsSimpleFragmentDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.sns_contest_results_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments().getDataArg<ContestResultsArgs>()
        view.findViewById<TextView>(R.id.contest_result_place)!!.text = args.position.toString()
        view.findViewById<TextView>(R.id.contest_result_diamonds)!!.text =
            String.format("%,d", args.diamondAmountReward)

        val contestBannerView = view.findViewById<ContestBannerView>(R.id.contest_banner_view)!!
        // A null banner falls back to the bundled banner drawable as a background. Otherwise the
        // image loads with a placeholder shown while loading and a separate drawable used on
        // error.
        if (args.banner != null) {
            val imageOptions = SnsImageLoader.ImageOptions.builder()
                .placeholderRes(R.drawable.sns_contest_banner)
                .errorRes(R.drawable.sns_contest_result_banner_placeholder).build()
            imageLoader.loadImage(args.banner, contestBannerView.imageView, imageOptions)
        } else {
            contestBannerView.imageView.setBackgroundResource(R.drawable.sns_contest_banner)
        }

        ViewUtils.setSafeOnClickListener(view.findViewById<ContestBannerView>(R.id.contest_banner_view)!!) {
            // The rules dialog goes on the child fragment manager, so it is tied to this dialog,
            // and it is tagged with its class name.
            ContestRulesDialogFragment.newInstance(args.siteUrl).show(childFragmentManager, ContestRulesDialogFragment::class.simpleName)
        }

        ViewUtils.setSafeOnClickListener(view.findViewById<Button>(R.id.button_ok)!!) {
            // dismissAllowingStateLoss does not throw if state has already been saved, and
            // dismissing leads to onDismiss below.
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val args = requireArguments().getDataArg<ContestResultsArgs>()
        // Because this runs however the dialog closes, the contest id is always reported with
        // RESULT_OK. The extra key must match the one ContestResultsFragment reads.
        FragmentUtils.setResult(
            this,
            Activity.RESULT_OK,
            Intent().putExtra("extras:contestId", args.contestId)
        )
    }
}
