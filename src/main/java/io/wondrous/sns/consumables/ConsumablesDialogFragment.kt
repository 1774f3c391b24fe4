/*
 * Shows consumable products in a paged grid inside a bottom-sheet dialog, and drives the level
 * progress bar and the active-boost feedback view from a levels view model. Callers go through the
 * companion, which packs the broadcaster flag, screen source, sort order, broadcast id and
 * progress bar type into the arguments. onAttach injects both view models, and onViewCreated then
 * links them in both directions. The levels model's active boost SKUs go into the consumables
 * model, and the consumables model's level progress type and feedback state go back into the
 * levels model.
 */
package io.wondrous.sns.consumables

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.meetme.util.android.BundleBuilder
import com.selvetor.di.viewmodel.ViewModel
import com.aa.swipe.R
import io.wondrous.sns.consumables.useboost.ConsumablesUseBoostDialogFragment
import io.wondrous.sns.consumables.views.SnsConsumablesGiftsActiveFeedbackView
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.model.ConsumablesScreenSource
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.economy.EconomyTarget
import io.wondrous.sns.economy.LevelsGiftsViewModel
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressDialogFragment
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressGiftsView
import io.wondrous.sns.ui.adapters.BaseUnlockablesAdapter
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import app.ui.res.ViewUtils

class ConsumablesDialogFragment : EconomyTarget<ConsumablesProduct, ConsumablesViewModel>() {

    companion object {

        /**
         * Nests the dialog under the given fragment through its childFragmentManager. The defaults
         * let Kotlin callers leave out the broadcast id, the bar type and the tag.
         */
        @JvmStatic
        fun show(
            fragment: Fragment,
            isBroadcaster: Boolean,
            sortOrder: ConsumablesProductCategoryType,
            @ConsumablesScreenSource screenSource: String,
            broadcastId: String? = null,
            levelProgressBarType: ConsumablesLevelProgressBarType = ConsumablesLevelProgressBarType.NONE,
            tag: String? = null
        ) {
            ConsumablesDialogFragment.newInstance(
                isBroadcaster, sortOrder, screenSource, broadcastId, levelProgressBarType
            ).show(fragment.childFragmentManager, tag)
        }

        /**
         * Same as the fragment overload, but hosted in the activity's supportFragmentManager, and
         * every argument must be passed.
         */
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            isBroadcaster: Boolean,
            sortOrder: ConsumablesProductCategoryType,
            @ConsumablesScreenSource screenSource: String,
            broadcastId: String?,
            levelProgressBarType: ConsumablesLevelProgressBarType,
            tag: String?
        ) {
            ConsumablesDialogFragment.newInstance(
                isBroadcaster, sortOrder, screenSource, broadcastId, levelProgressBarType
            ).show(activity.supportFragmentManager, tag)
        }

        @JvmStatic
        fun newInstance(
            isBroadcaster: Boolean,
            sortOrder: ConsumablesProductCategoryType,
            @ConsumablesScreenSource screenSource: String,
            broadcastId: String?,
            levelProgressBarType: ConsumablesLevelProgressBarType
        ) =
            ConsumablesDialogFragment().apply {
                // The base EconomyTarget arguments come first, with isBroadcaster and fixed
                // false/null values, and the extra keys are layered on top. As a result,
                // isBroadcaster is stored both there and under "arg_is_broadcaster".
                arguments = BundleBuilder.from(EconomyTarget.createArgs(isBroadcaster, false, false, null, false))
                    .putString("arg_broadcast_id", broadcastId)
                    .putBoolean("arg_is_broadcaster", isBroadcaster)
                    .putString("arg_screen_source", screenSource)
                    .putSerializable("arg_sort_order", sortOrder)
                    .putSerializable("arg_level_progress_bar", levelProgressBarType)
                    .build()
            }
    }

    /**
     * Set by the injection in onAttach, so reading it before attach throws an uninitialized
     * lateinit error.
     */
    @Inject
    @ViewModel
    lateinit var viewModel: ConsumablesViewModel

    @Inject
    @ViewModel
    lateinit var levelsViewModel: LevelsGiftsViewModel

    /**
     * Assigned in onViewCreated and read in onDestroyView, so the teardown depends on
     * onViewCreated having completed.
     */
    lateinit var consumablesActiveItemFeedback: SnsConsumablesGiftsActiveFeedbackView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! fails fast if the layout lacks the progress view. A click only notifies the
        // levels model, which replies through openLevelProgressView.
        val progressGiftsView = view.findViewById<LevelViewerProgressGiftsView>(R.id.sns_gift_menu_level_gift_progress)!!
        ViewUtils.setOnClickListener(progressGiftsView) {
            levelsViewModel.onLevelProgressClick()
        }

        levelsViewModel.levelProgress.observeWith {
            progressGiftsView.bindUserLevel(it)
        }

        levelsViewModel.showStreamerProgressBar.observeWith {
            progressGiftsView.updatePointsFormatter(it)
        }

        val feedbackView = view.findViewById<SnsConsumablesGiftsActiveFeedbackView>(R.id.sns_gift_menu_consumables_feedback_view)!!

        // Four streams below configure the same feedback view: its repeat count, visibility, title
        // and countdown.
        levelsViewModel.viewerFeedbackLightingCount.observeWith { repeatCount ->
            feedbackView.setAnimationRepeatCount(repeatCount)
        }

        levelsViewModel.showViewerActiveItemFeedback.observeWith {
            feedbackView.setVisible(it)
        }

        // The title is inserted into a localized format string instead of being shown as it is.
        levelsViewModel.viewerActiveItemFeedbackTitle.observeWith { title ->
            feedbackView.setTitle(getString(R.string.sns_consumables_time_xp_bonus_active, title))
        }

        // Each emission restarts the timer, which hides the view when it ends, and replays the
        // charged animation at once.
        levelsViewModel.viewerActiveItemFeedbackTimeToEnd.observeWith {
            feedbackView.startTimer(it) { feedbackView.setVisible(false) }
            feedbackView.showChargedAnimation()
        }
        consumablesActiveItemFeedback = feedbackView

        // Uses observe with viewLifecycleOwner directly because the value is a one-shot event.
        // getContentIfNotHandled yields the type only once, so a re-delivered event does not open
        // a second progress dialog. Types other than streamer and viewer are ignored.
        levelsViewModel.openLevelProgressView.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { type ->
                when (type) {
                    LevelsGiftsViewModel.LevelProgressType.STREAMER -> {
                        LevelStreamerProgressDialogFragment.show(this)
                    }
                    LevelsGiftsViewModel.LevelProgressType.VIEWER -> {
                        LevelViewerProgressDialogFragment.showInFragment(this)
                    }
                    else -> Unit
                }
            }
        })

        // Routes the SKUs of the active boosts back into the consumables model, closing the loop
        // between the two models.
        levelsViewModel.activeBoostsSkus.observeWith {
            viewModel.onActiveBoostsSelected(it)
        }

        levelsViewModel.showTimeBoostActivateAnimation.observeWith {
            // The animation is attached to the dialog view's parent, and the cast throws if that
            // parent is not a ViewGroup.
            ConsumablesBoostActiveAnimation.playActiveBoostAnimation(requireContext(), view.parent as ViewGroup)
        }

        levelsViewModel.flatBoostActivatedEvents.observeWith { boostMessage ->
            SnsConsumablesTooltipView.show(
                requireActivity(),
                imageLoader,
                boostMessage.categoryType,
                boostMessage.boostAmount.toInt(),
                boostMessage.boostImageUrl
            )
        }

        // Forwards the progress type chosen by the consumables model, which selects what the
        // levels model exposes.
        viewModel.getLevelProgress().observeWith {
            levelsViewModel.setLevelProgressType(it)
        }

        viewModel.getViewerActiveItemFeedback().observeWith {
            levelsViewModel.setViewerActiveItemFeedbackShown(it)
        }

        // The result is a pair, and both halves are handed to the use-boost dialog in the child
        // fragment manager.
        viewModel.getUseBoostResult().observeWith {
            ConsumablesUseBoostDialogFragment.show(it.first, it.second, childFragmentManager)
        }
    }

    override fun onDestroyView() {
        // Plays the feedback animation before super tears down the view hierarchy, while the view
        // is still attached.
        consumablesActiveItemFeedback.playAnimation()
        super.onDestroyView()
    }

    override val screenType: ConsumablesScreenType
        get() = ConsumablesScreenType.UNKNOWN

    override fun getTheme(): Int = R.style.Sns_Consumables_BottomSheetDialog_Theme

    override fun getViewModelClass() = ConsumablesViewModel::class.java

    override fun createAdapter(items: List<ConsumablesProduct>?): BaseUnlockablesAdapter<ConsumablesProduct> {
        // Resolves the menu style from the theme, falling back to the consumables default. The
        // column count and page size then fall back to 4 and 8 when the style does not set them.
        val consumablesMenuStyle = ThemeUtils.resolveThemeStyle(
            requireContext(), R.attr.snsConsumablesMenuStyle, R.style.Sns_PurchasableMenu_Consumables)
        val attributes = requireContext().obtainStyledAttributes(
            consumablesMenuStyle, R.styleable.SnsPurchasableMenu)
        val menuColumnCount =
            attributes.getInteger(
                R.styleable.SnsPurchasableMenu_snsPurchasableMenuColumnCount, 4)
        val menuPageSize = attributes.getInteger(R.styleable.SnsPurchasableMenu_snsPurchasableMenuProductsPageSize,
            8)
        // The TypedArray is released once both integers are read and must not be touched
        // afterwards.
        attributes.recycle()

        // Copies the inherited imageLoader into a local so the adapter receives the current
        // instance.
        val imageLoader = imageLoader
        val listener = object : OnProductClickListener<ConsumablesProduct> {
            override fun onProductClicked(product: ConsumablesProduct) {
                viewModel.onProductClicked(product)
            }
        }
        return ConsumablesPagerAdapter(items, menuColumnCount, menuPageSize, imageLoader, listener)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both view models exist for every lifecycle
        // callback that follows.
        buildFragmentComponent()
            .consumablesComponent()
            .inject(this)
        super.onAttach(context)
    }
}
