/*
 * Shows a full-screen dialog of gift cards in a two-column grid and returns the card the user taps
 * to its caller. The caller packs the partner name and photos into the fragment arguments, and
 * onViewCreated reads them to fill the message and avatars. The view model's cards, error and
 * refreshed streams switch the dialog between the list, an error with retry, and a loading state.
 * Each new list resizes the grid to fit at most four rows. Cancelling asks for confirmation when a
 * partner name is known and otherwise dismisses through the base dialog.
 */
package io.wondrous.sns.nextdate.datenight.giftcards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import app.resources.DrawableIds
import com.meetme.util.android.Views
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.nextdate.datenight.DateNightDialog
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.ui.res.ViewUtils

class DateNightGiftCardsDialog : DateNightDialog<DateNightGiftCardsDialog>() {

    /**
     * Parcelable so it can travel in the arguments bundle. Every field is nullable, and a null or
     * empty photo falls back to the empty round avatar.
     */
    @Parcelize
    data class DialogInfo(
        val partnerName: String?,
        val partnerPhoto: String?,
        val currentUserPhoto: String?) : Parcelable

    companion object {
        @JvmStatic
        fun newInstance(dialogInfo: DialogInfo): DateNightGiftCardsDialog {
            val dialog = DateNightGiftCardsDialog()
            val args = Bundle().apply {
                // The key "dialog_Info" must match the one read in onViewCreated, or the dialog
                // opens without message text or avatars.
                putParcelable("dialog_Info", dialogInfo)
            }
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, dialogInfo: DialogInfo) {
            val dialog = newInstance(dialogInfo)
            dialog.setTargetFragment(dialog.targetFragment, R.id.sns_request_date_night_gift_cards_dialog)
            dialog.show(fragmentManager, "DateNightGiftCardsDialog")
        }
    }

    /**
     * Fills imageLoader and viewModelFactory through the next-date component. Both are lateinit,
     * so nothing may read them before injection runs.
     */
    public override fun createInjector() = object : SnsInjector<DateNightGiftCardsDialog> {
        override fun inject(it: DateNightGiftCardsDialog) {
            this@DateNightGiftCardsDialog.liveComponent.nextDateComponent().inject(it)
        }
    }

    override fun dismissCancelled() {
        // A non-null partner name routes cancel to showCloseNearbyConfirmation with that name
        // instead of closing. With no name the base cancel runs.
        partnerName?.let(::showCloseNearbyConfirmation) ?: super.dismissCancelled()
    }

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy and bound to the injected factory, so the first access must come after injection. It
     * first happens in onViewCreated.
     */
    private val viewModel: DateNightGiftCardsViewModel by viewModels(
        factoryProducer = this::viewModelFactory
    )

    /**
     * Copied from the arguments in onViewCreated. It stays null when the arguments or the name are
     * missing, which makes cancel close directly.
     */
    private var partnerName: String? = null
    private lateinit var adapter: DateNightGiftCardsAdapter
    private lateinit var dialogMessage: TextView
    private lateinit var cancelBtn: View
    private lateinit var retryBtn: View
    private lateinit var cardsRecyclerView: RecyclerView
    private lateinit var errorMessage: View
    private lateinit var bottomSpace: View
    private lateinit var progressBar: View
    private lateinit var currentUserPhoto: ImageView
    private lateinit var partnerUserPhoto: ImageView
    private lateinit var dialogContentContainer: View
    private lateinit var disclaimer: TextView

    private val avatarOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholderRes(R.drawable.sns_empty_avatar_round)
        .build()

    private fun loadAvatar(imageView: ImageView, userPhoto: String?) {
        // A null or empty URL sets the placeholder at once rather than handing an empty path to
        // the loader.
        if (userPhoto.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.sns_empty_avatar_round)
        } else {
            imageLoader.loadImage(userPhoto, imageView, avatarOptions)
        }
    }

    private fun initRecyclerView() {
        // The adapter's click callback ends the dialog with the tapped card, so selection needs no
        // confirmation step.
        adapter = DateNightGiftCardsAdapter(imageLoader) { card -> finishWithCard(card) }
        cardsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        cardsRecyclerView.adapter = adapter
    }

    private fun finishWithCard(card: SnsDateNightGiftCard) {
        // The caller receives RESULT_OK and reads the chosen card from the "card" extra.
        dismissWithResult(Activity.RESULT_OK, Intent().putExtra("card", card))
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. Both dimensions are
        // stretched to match the parent.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun showError() {
        Views.setVisibilityFromBoolean(true, errorMessage, retryBtn, bottomSpace)
        Views.setVisibilityFromBoolean(false, cardsRecyclerView, progressBar)
    }

    private fun showGiftCards(giftCardsData: SnsDateNightGiftCards) {
        // Hides the progress bar along with the error views, so a result arriving while loading
        // replaces the spinner.
        Views.setVisibilityFromBoolean(false, errorMessage, retryBtn, bottomSpace, progressBar)
        cardsRecyclerView.visibility = View.VISIBLE
        disclaimer.text = giftCardsData.generalDisclaimer
        // Sized from the item count before the list is submitted, so the grid does not first lay
        // out at its old height.
        adjustListHeight(giftCardsData.giftCards.size)
        adapter.submitList(giftCardsData.giftCards)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogContentContainer = view.findViewById<View>(R.id.sns_date_night_gift_cards_dialog_content_container)!!
        cardsRecyclerView = view.findViewById<RecyclerView>(R.id.sns_date_night_gift_cards)!!
        currentUserPhoto = view.findViewById<ImageView>(R.id.sns_date_night_current_user_photo)!!
        partnerUserPhoto = view.findViewById<ImageView>(R.id.sns_date_night_partner_user_photo)!!
        dialogMessage = view.findViewById<TextView>(R.id.sns_date_night_gift_cards_dialog_message)!!
        cancelBtn = view.findViewById<View>(R.id.sns_date_night_gift_card_dialog_cancel_btn)!!
        retryBtn = view.findViewById<View>(R.id.sns_date_night_gift_cards_retry_button)!!
        errorMessage = view.findViewById<View>(R.id.sns_date_night_gift_cards_error)!!
        bottomSpace = view.findViewById<View>(R.id.sns_date_night_bottom_space)!!
        progressBar = view.findViewById<View>(R.id.sns_date_night_gift_progress_bar)!!
        disclaimer = view.findViewById<TextView>(R.id.sns_date_night_gift_cards_disclaimer)!!

        // Without arguments the message and avatars keep their layout defaults.
        arguments?.getParcelable<DialogInfo>("dialog_Info")?.let { dialogInfo ->
            partnerName = dialogInfo.partnerName
            dialogMessage.text = getString(R.string.sns_date_night_gift_cards_dialog_message, dialogInfo.partnerName)
            loadAvatar(currentUserPhoto, dialogInfo.currentUserPhoto)
            loadAvatar(partnerUserPhoto, dialogInfo.partnerPhoto)
        }

        ViewUtils.setClickListener(cancelBtn) { dismissCancelled() }
        ViewUtils.setClickListener(retryBtn) { viewModel.refreshCards() }
        initRecyclerView()

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // duplicated when it is recreated.
        viewModel.cards.observe(viewLifecycleOwner, ::showGiftCards)
        viewModel.error.observe(viewLifecycleOwner) { showError() }
        // Any emission of refreshed shows the spinner and hides both the list and the error.
        viewModel.refreshed.observe(viewLifecycleOwner) { showLoading() }
    }

    private fun showLoading() {
        Views.setVisibilityFromBoolean(false, errorMessage, retryBtn, cardsRecyclerView)
        Views.setVisibilityFromBoolean(true, progressBar, bottomSpace)
    }

    /**
     * Computes a grid height for up to four two-card rows and caps it so the other content and the
     * disclaimer still fit in the root view. It reads measured heights, so it only gives sensible
     * numbers after layout. For example, with an item height of 200px that already includes 20px
     * bottom padding, 5 cards give (5+1)/2 = 3 rows, and 3*200+20 = 620px.
     */
    private fun adjustListHeight(listSize: Int) {
        val paddingBottom = resources.getDimensionPixelSize(R.dimen.sns_date_night_gift_card_item_padding_bottom)
        val itemHeight = resources.getDimensionPixelSize(R.dimen.sns_date_night_gift_card_item_height) + paddingBottom
        val totalViewHeight = requireView().height
        // two cards per row, at most four rows shown
        val rows = when {
            // An empty or single-card list still reserves one row. For 9 cards, (9+1)/2 = 5, which
            // is clamped to 4.
            listSize < 2 -> 1
            (listSize + 1) / 2 > 4 -> 4
            else -> (listSize + 1) / 2
        }
        val newRecycleViewHeight = rows * itemHeight + paddingBottom
        // The container height minus the current grid height is the space the dialog's other views
        // take up.
        val cardsPadding = dialogContentContainer.height - cardsRecyclerView.height
        val maxRecycleViewHeight = totalViewHeight - disclaimer.height

        // If the grid plus the surrounding content would exceed the space left above the
        // disclaimer, the grid gets only what remains.
        if (newRecycleViewHeight + cardsPadding > maxRecycleViewHeight) {
            cardsRecyclerView.layoutParams.height = maxRecycleViewHeight - cardsPadding
        } else {
            cardsRecyclerView.layoutParams.height = newRecycleViewHeight
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.sns_date_night_gift_cards_dialog, container, false)
    }
}
