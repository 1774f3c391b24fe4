/*
 * Shows a dialog where the user types text for a customizable video gift, then passes the product
 * and text to the optional callback. The product is read from the gifts repository's cache. Unsent
 * text is kept in the view model per broadcast and product: onStop saves non-blank text,
 * onViewCreated restores it, and sending clears it. If the cached product or its text info is
 * missing, the dialog dismisses itself.
 */
package io.wondrous.sns.chat.input

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.customizable.viewmodel.CustomizableGiftViewModel
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject
import app.ui.res.ViewUtils

class CustomizableGiftFragment : SnsDialogDaggerFragment<CustomizableGiftFragment>() {

    interface Callback {
        fun onTextAdded(product: VideoGiftProduct, text: String)
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var giftsRepository: GiftsRepository

    private lateinit var productId: String
    private lateinit var broadcastId: String
    /**
     * Set by the host; when null, sending still clears the stored text and dismisses, but the text
     * goes nowhere.
     */
    var callback: Callback? = null

    private val viewModel: CustomizableGiftViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions throw if the key is absent, so the fragment should be built
        // through newFragment, which puts both ids in the arguments.
        productId = requireArguments().getString(KEY_PRODUCT_ID)!!
        broadcastId = requireArguments().getString(KEY_BROADCAST_ID)!!
        // dismiss returns Unit, so this dismisses and leaves the method in one step when the
        // product is not cached.
        val product = giftsRepository.getCachedVideoGift(productId) ?: return dismiss()

        imageLoader.loadImage(product.productImageUrl,
                view.findViewById<View>(R.id.gift_icon) as ImageView)

        product.customizableInfo?.textInfo?.let {
            val charsLabel = view.findViewById<View>(R.id.gift_remaining_char_label) as TextView
            charsLabel.text = it.maxLength.toString()

            val sendGiftBtn = view.findViewById<View>(R.id.send_gift) as ImageView
            // The field starts empty, so sending stays disabled until afterTextChanged sees at
            // least one character.
            sendGiftBtn.isEnabled = false
            val giftTextEditText = view.findViewById<View>(R.id.gift_text) as EditText
            giftTextEditText.setHorizontallyScrolling(false)
            giftTextEditText.maxLines = 3

            // Appending keeps any filters already on the field while capping input at maxLength,
            // so the remaining count shown below never goes negative.
            giftTextEditText.filters = giftTextEditText.filters + InputFilter.LengthFilter(it.maxLength)
            giftTextEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows how many characters are left; with maxLength 30 and 12 characters
                    // typed, the label reads 18.
                    charsLabel.text = (it.maxLength - (s?.length ?: 0)).toString()
                    sendGiftBtn.isEnabled = (s?.length ?: 0) > 0
                }
            })
            giftTextEditText.requestFocus()

            ViewUtils.setOnClickListener(sendGiftBtn) {
                callback?.onTextAdded(product, giftTextEditText.text.toString())
                // Clearing the stored text and the field means onStop finds a blank field and does
                // not save it again, so the next dialog opens empty.
                viewModel.clearGiftText(broadcastId, productId)
                giftTextEditText.text.clear()
                dismiss()
            }

            ViewUtils.setOnClickListener(view.findViewById<View>(R.id.dismiss_icon) as ImageView) { dismiss() }

            // Restoring after the watcher is attached updates the label and enables the button for
            // the restored text; the selection puts the cursor at the end.
            viewModel.getGiftText(broadcastId, productId)?.let {
                giftTextEditText.setText(it)
                giftTextEditText.setSelection(it.length)
            }
            return
        }
        // Reached only when the product has no customizable text info.
        dismiss()
    }

    override fun onStop() {
        // Keeps the typed text so it can be restored when the dialog is shown again
        view?.apply {
            val giftTextEditText = findViewById<View>(R.id.gift_text) as EditText?

            giftTextEditText?.let {
                // productId is set only in onViewCreated, so this check avoids an exception when
                // that assignment never ran; blank text is not saved.
                if (this@CustomizableGiftFragment::productId.isInitialized && !it.text.isBlank()) {
                    viewModel.setGiftText(broadcastId, productId, it.text.toString())
                }
            }
        }
        super.onStop()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Requested on the new dialog before its content is set, so it has no title bar.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Sns_CustomizableGift_DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_customizable_gift, container, false)
    }

    override fun createInjector() = SnsInjector<CustomizableGiftFragment> {
        liveComponent.inject(it)
    }

    companion object {
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_BROADCAST_ID = "broadcastId"

        @JvmStatic
        fun newFragment(productId: String, broadcastId: String) = CustomizableGiftFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PRODUCT_ID, productId)
                putString(KEY_BROADCAST_ID, broadcastId)
            }
        }
    }
}
