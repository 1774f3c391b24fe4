/*
 * Provides a base for bottom-sheet dialogs that list users. It inflates one shared layout, sets
 * the subclass's title, and maps ContentState values onto an SnsMultiStateView. Subclasses supply
 * titleResId and onRefreshRequested. The views come from the layout inflated in onCreateView.
 */
package io.wondrous.sns.streamhistory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting

import com.aa.swipe.R

import com.meetme.util.android.bindFragmentId

import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.fragment.ModalBottomSheetFragment
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView

/**
 * Self-typed generic, so T is the concrete subclass and is passed on to ModalBottomSheetFragment.
 */
abstract class UserListBottomSheetFragment<T : UserListBottomSheetFragment<T>> : ModalBottomSheetFragment<T>() {

    /**
     * Both ids must exist in sns_fragment_stream_user_list, the layout inflated in onCreateView.
     */
    private val multiStateViewDelegate = bindFragmentId<SnsMultiStateView>(R.id.sns_stream_multi_state_view)
    private val recyclerViewDelegate = bindFragmentId<View>(R.id.sns_stream_user_recycler_view)

    /**
     * Binds the fragment to a [SnsMultiStateView]
     */
    private val multiStateView by multiStateViewDelegate

    /**
     * The title resource id
     */
    protected abstract val titleResId: Int

    protected val recyclerView by recyclerViewDelegate

    /**
     * Overrides the base sheet's height ratio with a fixed 0.8.
     */
    override fun getHeightRatio(): Float = 0.8f

    /**
     * Map the state to UI
     */
    fun showContentState(state: ContentState?) {
        // A null state returns early and leaves the current view state as it is.
        if (state == null) return
        when (state) {
            ContentState.LOADING -> multiStateView.showLoading()
            ContentState.NO_LOADING -> multiStateView.showContentFlipper()
            ContentState.CONTENT -> multiStateView.showContent()
            // The empty and both error states set the action button to refresh the multi-state
            // view, and they set it again each time that state arrives.
            ContentState.EMPTY_DATA -> multiStateView.apply {
                showEmptyGeneric()
                setActionBtnOnClickListener { multiStateView.refresh() }
            }
            ContentState.ERROR -> multiStateView.apply {
                showErrorGeneric()
                setActionBtnOnClickListener { multiStateView.refresh() }
            }

            ContentState.ERROR_NO_CONNECTION -> multiStateView.apply {
                showErrorNetwork()
                setActionBtnOnClickListener { multiStateView.refresh() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout has no title view, and titleResId must be a valid string
        // resource.
        view.findViewById<TextView>(R.id.sns_stream_user_title)!!.setText(titleResId)

        // Refresh starts out disabled, but any refresh event is still routed to the subclass
        // through onRefreshRequested.
        multiStateView.setRefreshEnabled(false)
        multiStateView.setNestedScrollEnabled(false)
        multiStateView.setOnRefreshListener { onRefreshRequested() }
    }

    /**
     * Touching outside the sheet cancels the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_stream_user_list, container, false)
    }

    /**
     * Subclasses decide how to reload their list when the multi-state view asks for a refresh.
     */
    @VisibleForTesting
    protected abstract fun onRefreshRequested()
}
