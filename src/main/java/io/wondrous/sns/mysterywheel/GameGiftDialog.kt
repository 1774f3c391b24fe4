/*
 * Bottom sheet that shows one game gift product, with its image, title, description, a priced
 * action button and a sorted prize list, and lets the user spin or play it. create() stores the
 * source and id in the arguments, onAttach injects through the subcomponent that reads them, and
 * onViewCreated binds the views and observes the view model's LiveData. renderProduct fills the
 * views from each product emission. A spin emission sets an OK result on the fragment and
 * dismisses the sheet.
 */
package io.wondrous.sns.mysterywheel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.ProductVerbiage
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.util.DrawableSpan
import io.wondrous.sns.util.SpannableTextBuilder
import javax.inject.Inject
import com.aa.swipe.R
import com.squareup.phrase.Phrase
import app.ui.res.ViewUtils

class GameGiftDialog : SnsBottomSheetDialogFragment() {

    companion object {

        /**
         * Put as true into the result intent once a spin emission arrives.
         */
        const val EXTRA_GAME_GIFT_SENT = "SnsGameGiftDialog.EXTRA_GAME_GIFT_SENT"

        const val ARG_GAME_GIFT_ID = "SnsGameGiftDialog.ARG_GAME_GIFT_ID"

        const val ARG_GAME_GIFT_SOURCE = "SnsGameGiftDialog.ARG_GAME_GIFT_SOURCE"

        @JvmStatic
        fun create(source: GiftSource, giftId: String): GameGiftDialog {
            return GameGiftDialog().also { f ->
                f.arguments = Bundle().apply {
                    putSerializable(ARG_GAME_GIFT_SOURCE, source)
                    putString(ARG_GAME_GIFT_ID, giftId)
                }
            }
        }
    }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @field:ViewModel
    @Inject
    lateinit var viewModel: GameGiftViewModel

    private lateinit var giftAdapter: GameGiftAdapter

    private lateinit var imageView: ImageView

    private lateinit var titleView: TextView

    private lateinit var descriptionView: TextView

    private lateinit var spinButton: Button

    private lateinit var doNotShowAgainView: CheckBox

    /**
     * Any verbiage other than SPIN or PLAY falls back to the send wording; the two methods below
     * choose their strings the same way.
     */
    private fun getActionText(verbiage: ProductVerbiage): String {
        return when (verbiage) {
            ProductVerbiage.SPIN -> getString(R.string.sns_gift_dialog_action_spin)
            ProductVerbiage.PLAY -> getString(R.string.sns_gift_dialog_action_play)
            else -> getString(R.string.sns_gift_dialog_action_send)
        }
    }

    private fun getDescriptionText(verbiage: ProductVerbiage, name: String?): String {
        return when (verbiage) {
            ProductVerbiage.SPIN -> getString(R.string.sns_gift_dialog_description_spin, name)
            ProductVerbiage.PLAY -> getString(R.string.sns_gift_dialog_description_play, name)
            else -> getString(R.string.sns_gift_dialog_description_send, name)
        }
    }

    private fun getTitleText(verbiage: ProductVerbiage, name: String?): String {
        return when (verbiage) {
            ProductVerbiage.SPIN -> getString(R.string.sns_gift_dialog_title_spin, name)
            ProductVerbiage.PLAY -> getString(R.string.sns_gift_dialog_title_play, name)
            else -> getString(R.string.sns_gift_dialog_title_send, name)
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Sns_BottomSheetDialog
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModel is ready by the time onCreate
        // observes it.
        fragmentComponent().gameGiftComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not the view, so the result is delivered even while
        // no view exists.
        viewModel.observeSpin().observe(this, Observer {
            FragmentUtils.setResult(this, Activity.RESULT_OK, Intent().putExtra(EXTRA_GAME_GIFT_SENT, true))
            dismiss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_game_gift_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // Forces the sheet fully open when shown; if the design_bottom_sheet view is not
                // found, the default state is left as is.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a local so the doNotShowChecked observer can detach and reattach this exact
        // listener.
        val doNotShowAgainListener = CompoundButton.OnCheckedChangeListener { _, checked ->
            viewModel.setDoNotShowEnabled(checked)
        }
        doNotShowAgainView = view.findViewById<CheckBox>(R.id.sns_gift_do_not_show_again)!!.also {
            it.setOnCheckedChangeListener(doNotShowAgainListener)
        }
        imageView = view.findViewById<ImageView>(R.id.sns_gift_image)!!
        titleView = view.findViewById<TextView>(R.id.sns_gift_info_title)!!
        descriptionView = view.findViewById<TextView>(R.id.sns_gift_info_message)!!
        spinButton = view.findViewById<Button>(R.id.sns_gift_action_button)!!
        ViewUtils.setOnClickListener(spinButton) {
            viewModel.spin()
        }
        ViewUtils.setOnClickListener(view.findViewById<ImageView>(R.id.sns_gift_info)) {
            viewModel.requestInfo()
        }
        giftAdapter = GameGiftAdapter(imageLoader)
        view.findViewById<RecyclerView>(R.id.sns_wheel_rv)!!.apply {
            // Lays gift items out in centered rows aligned to their bottom edge, so items of
            // different heights line up at the base.
            val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.FLEX_END
            }
            layoutManager = flexboxLayoutManager
            // The nested scrolling setter is called only on API 21 and above; with it off, the
            // list does not feed its scrolls into the bottom sheet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isNestedScrollingEnabled = false
            }
            adapter = giftAdapter
        }
        viewModel.giftProductLive.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored and leave the current content in place.
            it?.let(::renderProduct)
        })
        viewModel.errorLive.observe(viewLifecycleOwner, Observer {
            // Any error emission shows a generic message and closes the sheet.
            ToastUtils.showToast(requireContext(), R.string.errors_generic_default_try_again)
            dismiss()
        })
        // A product emission opens the drop-rate dialog as a child of this one, unless one is already shown.
        viewModel.productLive.observe(viewLifecycleOwner, Observer {
            it?.let { product ->
                if (childFragmentManager.findFragmentByTag("drop_rate") == null) {
                    MysteryWheelDropRateDialog.newInstance(product.source, product.id).show(childFragmentManager, "drop_rate")
                }
            }
        })
        viewModel.doNotShowEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            doNotShowAgainView.visibility  = if (enabled) View.VISIBLE else View.GONE
        })
        viewModel.doNotShowChecked.observe(viewLifecycleOwner, Observer { checked ->
            // Detach the listener so that restoring the state is not reported back to the view model
            doNotShowAgainView.setOnCheckedChangeListener(null)
            doNotShowAgainView.isChecked = checked
            doNotShowAgainView.setOnCheckedChangeListener(doNotShowAgainListener)
        })
    }

    private fun renderProduct(product: VideoGiftProduct) {
        // Texts from productConfirmation override the local strings field by field; when a field
        // or the whole confirmation is null, the verbiage-based string is used instead.
        imageLoader.loadImage(product.productImageUrl, imageView)
        // The currency icon span is inserted into the button text as the image key.
        val diamondsSpan = SpannableTextBuilder()
            .span(DrawableSpan(requireActivity(), appSpecifics.economyManager.currencyDrawableRes))
            .tag("icon")
            .build()
        val productConfirmation = product.productConfirmation
        val verbiage = product.verbiage
        titleView.text = productConfirmation?.title
            ?: getTitleText(verbiage, product.name)
        descriptionView.text = productConfirmation?.detail
            ?: getDescriptionText(verbiage, product.name)
        val actionText = productConfirmation?.buttonText ?: getActionText(verbiage)
        setSpinButtonText(actionText, diamondsSpan, product.humanReadableCost)
        product.giftOptions?.let { options ->
            val prizes = options.values.sortedBy { it.exchangePrice }
            giftAdapter.submitList(prizes)
        }
    }

    private fun setSpinButtonText(pattern: String, diamondsSpan: CharSequence, price: String) {
        // Phrase requires the pattern to contain exactly the image and cost keys, so a
        // server-provided buttonText with a missing or extra key makes this call throw.
        spinButton.text = Phrase.from(pattern)
            .put("image", diamondsSpan)
            .put("cost", price)
            .format()
    }
}
