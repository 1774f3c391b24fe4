/*
 * Shows a full-width dialog that lists the drop rate of each option of one mystery gift.
 * newInstance stores the gift source and id in the arguments, and onAttach injects the view model
 * factory. onViewCreated then attaches the list adapter, makes the OK button dismiss the dialog
 * and observes the view model's giftOptions. Last, it passes the stored arguments to
 * selectProduct, which starts the load whose results fill the adapter.
 */
package io.wondrous.sns.mysterywheel

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class MysteryWheelDropRateDialog : SnsDialogFragment() {

    companion object {
        private const val ARG_MYSTERY_GIFT_SOURCE = "MysteryWheelDropRateDialog.ARG_MYSTERY_GIFT_SOURCE"
        private const val ARG_MYSTERY_GIFT_ID = "MysteryWheelDropRateDialog.ARG_MYSTERY_GIFT_ID"

        /**
         * The values go into the arguments bundle so the fragment can read them back after
         * recreation; the source is stored with putSerializable.
         */
        @JvmStatic
        fun newInstance(source: GiftSource, mysteryGiftId: String) =
            MysteryWheelDropRateDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MYSTERY_GIFT_SOURCE, source)
                    putString(ARG_MYSTERY_GIFT_ID, mysteryGiftId)
                }
            }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; the
     * first access happens in onViewCreated.
     */
    private val viewModel: MysteryWheelDropRateViewModel by viewModels { viewModelFactory }

    private val adapter = MysteryWheelDropRateAdapter()
    private lateinit var recyclerView: RecyclerView
    override fun onStart() {
        super.onStart()

        // The dialog already exists here, so its window can be resized to fill the width. The
        // transparent background lets the layout's own background show instead of the default
        // dialog frame.
        dialog?.window?.also {
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.sns_mystery_wheel_drop_rate_rv)!!
        recyclerView.adapter = adapter

        ViewUtils.setClickListener(view.findViewById<Button>(R.id.sns_mystery_wheel_drop_rate_ok_btn)) {
            dismiss()
        }

        // Each emitted list replaces the adapter's current contents through submitList.
        viewModel.giftOptions.observe {
            adapter.submitList(it)
        }
        // This runs again on each view creation, and the view model's switchMap drops any earlier
        // request in favour of the new one. A missing id throws at the !! check.
        arguments?.run {
            viewModel.selectProduct(
                getSerializable(ARG_MYSTERY_GIFT_SOURCE) as GiftSource,
                getString(ARG_MYSTERY_GIFT_ID)!!
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature is removed on the freshly built dialog, before its content is set.
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is ready before any later lifecycle
        // step reads viewModel.
        liveComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_mystery_wheel_drop_rate, container, false)
}
