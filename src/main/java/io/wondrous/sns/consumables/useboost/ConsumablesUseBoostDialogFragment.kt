/*
 * Shows a dialog that offers to use a consumable boost or, when one is already active, asks the
 * user to confirm replacing it. The factory methods put both boosts into the arguments bundle, and
 * the injected view model exposes observable streams that set the title, images, description and
 * which views are visible. Clicks on close, cancel and use go to the view model, and its
 * dismissOrUseBoost stream closes the dialog. onCreateDialog strips the title and makes the window
 * transparent, and onCreateView inflates the layout.
 */
package io.wondrous.sns.consumables.useboost

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.meetme.util.android.Views
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.extensions.setVisible

import javax.inject.Inject

import com.aa.swipe.R

import app.ui.res.ViewUtils

class ConsumablesUseBoostDialogFragment : SnsDialogFragment() {

    companion object {
        /**
         * Creates a new instance and shows it.
         *
         * @param newBoost The new use boost product
         * @param activeBoost The currently active use boost, if any
         */
        @JvmStatic
        fun show(newBoost: UseBoostData, activeBoost: UseBoostData?, fragmentManager: FragmentManager, tag: String? = null) {
            // Builds the fragment through newInstance and shows it under the given tag, which
            // defaults to null.
            newInstance(newBoost, activeBoost).show(fragmentManager, tag)
        }

        /**
         * Handle creating the new instance.
         *
         * @param newBoost The new use boost product
         * @param activeBoost The currently active use boost, if any
         */
        @JvmStatic
        fun newInstance(newBoost: UseBoostData, activeBoost: UseBoostData?) =
            ConsumablesUseBoostDialogFragment().apply {
                arguments = Bundle().apply {
                    // These fixed keys hold both boosts, and anything that reads these arguments
                    // must use the same keys; activeBoost may be null when no boost is active.
                    putParcelable("new_boost_data", newBoost)
                    putParcelable("active_boost_data", activeBoost)
                }
            }
    }

    /**
     * Set during onAttach, so every observer in onViewCreated can use it.
     */
    @ViewModel
    @Inject
    lateinit var viewModel: ConsumablesUseBoostViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before the rest of
        // the attach work and the view callbacks run.
        buildFragmentComponent()
            .consumablesUseBoostComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleView = view.findViewById<TextView>(R.id.sns_consumables_use_boost_title_view)!!

        // Each category other than VIEWER uses the sp string; for example, VIEWER gives the
        // sns_use_your_bonus text filled with the sns_xp string.
        viewModel.newBoostCategoryType.observe { categoryType ->
            val type = if (categoryType == ConsumablesProductCategoryType.VIEWER) {
                R.string.sns_xp
            } else {
                R.string.sns_sp
            }
            titleView.text = getString(R.string.sns_use_your_bonus, getString(type))
        }

        // The emitted value is ignored and a fixed confirmation title is set, so this title and
        // the category title overwrite each other and the last one emitted stays.
        viewModel.replaceBoostTitle.observe {
            titleView.text = getString(R.string.sns_are_you_sure)
        }

        val boostView = view.findViewById<ImageView>(R.id.sns_consumables_use_boost_boost_view)!!
        viewModel.newBoostImageUrl.observe {
            imageLoader.loadImage(it, boostView)
        }

        val previousBoostView = view.findViewById<ImageView>(R.id.sns_consumables_use_boost_previous_boost_view)!!
        viewModel.replaceBoostImageUrlActive.observe {
            imageLoader.loadImage(it, previousBoostView)
        }
        // No image is loaded into this view here; the showUseBoostImages observer only changes its
        // visibility.
        val replaceBoostView = view.findViewById<ImageView>(R.id.sns_consumables_use_boost_replace_view)!!
        val newBoostView = view.findViewById<ImageView>(R.id.sns_consumables_use_boost_new_boost_view)!!
        viewModel.replaceBoostImageUrlNew.observe {
            imageLoader.loadImage(it, newBoostView)
        }

        val descriptionView = view.findViewById<TextView>(R.id.sns_consumables_use_boost_description_view)!!
        // The use and replace streams share one description view, so the last visibility and the
        // last text emitted win.
        viewModel.newBoostDescriptionVisibility.observe {
            descriptionView.setVisible(it)
        }
        viewModel.newBoostDescription.observe {
            descriptionView.text = it
        }
        viewModel.replaceBoostDescriptionVisibility.observe {
            descriptionView.setVisible(it)
        }
        // The pair's two values become the two format arguments of the replace message.
        viewModel.replaceBoostDescription.observe {
            descriptionView.text =
                getString(R.string.sns_consumables_replace_item_with, it.first, it.second)
        }

        // Close and cancel both emit a dismiss, so both end in the same dismissal path.
        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_consumables_use_boost_close_view)) {
            viewModel.emitDismiss()
        }

        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_consumables_use_boost_btn_use_view)) {
            viewModel.emitUseBoost()
        }

        val cancelView = view.findViewById<View>(R.id.sns_consumables_use_boost_btn_cancel_view)!!
        ViewUtils.setOnClickListener(cancelView) {
            viewModel.emitDismiss()
        }

        // Either the single boost image or the replace-boost views are shown
        viewModel.showUseBoostImages.observe { showImages ->
            boostView.setVisible(showImages)
            // When showImages is true, only the single boost image shows and these four views are
            // hidden; when it is false, the reverse happens. The cancel button is in this list, so
            // it only appears in replace mode.
            val views = arrayOf(
                previousBoostView,
                replaceBoostView,
                newBoostView,
                cancelView
            )
            Views.setVisibilityFromBoolean(showImages.not(), *views)
        }

        // Shows a long toast with a fixed message, and its text is centred when the toast view is
        // a LinearLayout with at least one child; otherwise the layout is left as it is.
        viewModel.onTemporarilyUnavailableBoost.observe {
            val toast = Toast.makeText(
                requireContext(),
                R.string.sns_video_calling_maintenance_error_dialog_message,
                Toast.LENGTH_LONG
            )
            (toast.view as? LinearLayout)?.apply {
                if (childCount > 0) {
                    (getChildAt(0) as TextView).gravity = Gravity.CENTER
                }
            }
            toast.show()
        }

        // Both the dismiss and the use-boost outcomes arrive here and close the dialog.
        viewModel.dismissOrUseBoost.observe {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the dialog's title bar, so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // The transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment, not this call, attaches the returned view.
        return inflater.inflate(R.layout.sns_consumables_use_boost_fragment, container, false)
    }
}
