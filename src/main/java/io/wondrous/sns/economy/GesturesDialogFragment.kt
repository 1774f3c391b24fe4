/*
 * Shows the gestures menu as a full-screen dialog and passes the user's gesture choice back as a
 * fragment result. Dependencies are injected in onAttach, the row adapter is built in onCreate,
 * and onViewCreated connects the adapter to the view model's streams. The content state switches
 * the multi-state view. Each item list goes to the adapter, and the first one also triggers
 * restoring the saved gestures. Download updates and selection updates change the adapter, mark
 * products as recently used in the disk cache cleaner, and (for selections) set the result intent.
 * Dismissal is reported to any dismiss listener that can be found.
 */
package io.wondrous.sns.economy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.meetme.util.android.FragmentUtils

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.ui.adapters.GesturesRowAdapter
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.fragments.OnDialogFragmentDismissListener

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import components.ComponentLocator

import app.ui.res.ViewUtils

class GesturesDialogFragment : SnsDialogFragment() {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var unlockablesDiskCacheCleaner: UnlockablesDiskCacheCleaner

    private lateinit var gestureRowAdapter: GesturesRowAdapter

    /**
     * Lazy, so the factory is only read on first access; injection in onAttach has to come before
     * that.
     */
    private val viewModel by viewModels<GesturesViewModel> { viewModelFactory }

    private val tooltipHelper = TooltipHelper()

    /**
     * Lives on the fragment, not the view, so saved gestures are restored once per fragment
     * instance even if the view is rebuilt.
     */
    private var isInitialLoad = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is sized in the dialog's own onCreate, once the window exists, so that it
        // fills the screen in both directions.
        return object : AppCompatDialog(requireContext(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.apply {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }.apply {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back is handled on key-up only: tooltips are hidden, the dialog is dismissed and the
            // event is consumed. Key-down and every other key return false and get default
            // handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        tooltipHelper.hideAll()
                        dismiss()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }
    }

    override fun getTheme(): Int = R.style.Sns_BottomSheetDialog_Theme_Unlockables_Gestures

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, which needs imageLoader to build the adapter.
        ComponentLocator.from(context).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onViewCreated, so the adapter outlives view recreation.
        // Product clicks go to the view model, which decides whether to equip.
        gestureRowAdapter = GesturesRowAdapter(object : OnProductClickListener<GestureProduct> {
            override fun onProductClicked(product: GestureProduct) {
                viewModel.equipGestureIfPresent(product)
            }
        }, imageLoader, tooltipHelper)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_gestures_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gestureMultiStateView = view.findViewById<SnsMultiStateView>(R.id.sns_unlockables_gestures_multistate_view)!!

        gestureMultiStateView.apply {
            setRefreshEnabled(false)
            setNestedScrollEnabled(false)
        }

        // Tapping the area outside the menu content dismisses the dialog.
        ViewUtils.setClickListener(view.findViewById<View>(R.id.sns_gift_menu_touch_outside), View.OnClickListener { dismiss() })

        val gestureRecyclerView = view.findViewById<RecyclerView>(R.id.sns_gestures_menu_rv)!!

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        gestureRecyclerView.layoutManager = layoutManager
        // With no item animator, in-place download and selection updates redraw their rows without
        // animating.
        gestureRecyclerView.itemAnimator = null
        gestureRecyclerView.adapter = gestureRowAdapter

        // Each content state maps to one multi-state view display. Any other value, such as null,
        // leaves the view as it is.
        viewModel.contentState.observe {
            when (it) {
                ContentState.LOADING -> gestureMultiStateView.showLoading()
                ContentState.NO_LOADING -> gestureMultiStateView.showContentFlipper()
                ContentState.EMPTY_DATA -> gestureMultiStateView.showEmptyGeneric()
                ContentState.ERROR -> gestureMultiStateView.showErrorGeneric()
                ContentState.ERROR_NO_CONNECTION -> gestureMultiStateView.showErrorNetwork()
                ContentState.CONTENT -> gestureMultiStateView.showContent()
                else -> {
                    /*no-op*/
                }
            }
        }

        viewModel.gesturesItems.observe {
            gestureRowAdapter.submitList(it)
            // Restoring is only requested after the first list has been handed to the adapter, and
            // later list updates do not repeat it.
            if (isInitialLoad) {
                viewModel.restoreSavedGestures()
                isInitialLoad = false
            }
        }

        viewModel.downloadStatus.observe(viewLifecycleOwner, Observer {
            // Null updates are ignored. Each update is a product plus a downloading flag, and once
            // the flag is false the product's id and URL are marked recently used.
            if (it != null) {
                val (product, isDownloading) = it
                gestureRowAdapter.updateDownloadState(product, isDownloading)

                if (isDownloading.not()) {
                    unlockablesDiskCacheCleaner.markRecentlyUsed(product.id, product.productUrl)
                }
            }
        })

        // The first component is passed on as the gesture type. The active product may be null, in
        // which case nothing is marked in the cache, but the adapter and the result are still
        // updated.
        viewModel.selectedGesture.observe(viewLifecycleOwner, Observer { result ->
            result?.let { (typePositionPair, activeProduct) ->
                activeProduct?.let { unlockablesDiskCacheCleaner.markRecentlyUsed(it.id, it.productUrl) }
                gestureRowAdapter.updateSelectedProduct(typePositionPair, activeProduct)
                returnSelection(typePositionPair, activeProduct)
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is optional; if none is found, dismissal is not reported.
        val listener = FragmentUtils.findListener(this, OnDialogFragmentDismissListener::class.java)
        if (listener != null) {
            listener.onDialogFragmentDismissed(this, tag)
        }
    }

    private fun returnSelection(type: GestureType, item: GestureProduct?) {
        // Each selection overwrites the result. A null product puts a null id in
        // "extra_selected_product_id", while the source and type name are always set.
        FragmentUtils.setResult(
            this, Activity.RESULT_OK,
            Intent()
                .putExtra("extra_selected_product_id", item?.id)
                .putExtra("extra_source", "gestures")
                .putExtra("extra_type", type.name)
        )
    }

    companion object {
        /**
         * Takes no arguments, so the dialog needs nothing from its caller to start.
         */
        @JvmStatic
        fun newInstance(): GesturesDialogFragment = GesturesDialogFragment()
    }
}
