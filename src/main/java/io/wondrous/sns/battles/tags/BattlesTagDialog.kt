/*
 * Bottom-sheet dialog that lets the user pick one tag before starting an instant battle or sending
 * a challenge, and hands the choice back to its caller as a fragment result. onCreate injects the
 * view model and observes its tags and errors. onViewCreated sets up the flexbox tag list and the
 * close and find buttons, and reads the instant flag. onResume asks the model for suggested tags
 * while the list is empty. A selection goes from the adapter to onTagSelected, which stores it on
 * the model and enables the find button, whose click puts the tag id and battle type into the
 * result Intent.
 */
package io.wondrous.sns.battles.tags

import com.aa.swipe.R
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView


import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ToastUtils
import com.meetme.util.kt.Delegates

import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.getSnsFragmentComponent
import io.wondrous.sns.theme.SnsThemedBottomSheetDialogFragment

import javax.inject.Inject


class BattlesTagDialog : SnsThemedBottomSheetDialogFragment(), SnsInjectable<BattlesTagDialog>, BattlesTagAdapter.BattlesTagAdapterListener {

    private lateinit var recyclerView: RecyclerView

    private lateinit var findButton: Button

    private lateinit var adapter: BattlesTagAdapter

    /**
     * Chooses which tags are shown, which texts appear and which flag is returned. It stays true
     * until the arguments are read in onViewCreated.
     */
    private var isInstant = true

    @Inject
    lateinit var model: BattlesTagViewModel

    /**
     * Created on first use. The injector ignores its argument and always injects this dialog.
     */
    override var injector: SnsInjector<BattlesTagDialog> by Delegates.unsafeLazy {
        object : SnsInjector<BattlesTagDialog> {
            override fun inject(it: BattlesTagDialog) {
                getSnsFragmentComponent().battlesTagsComponent().inject(this@BattlesTagDialog)
            }
        }
    }

    /**
     * Only a temporarily-unavailable error gives feedback, as a short toast; other errors show
     * nothing.
     */
    private fun showError(error: Throwable) {
        if (error is TemporarilyUnavailableException) {
            ToastUtils.show(requireContext(), R.string.sns_battles_maintenance_toast, Toast.LENGTH_SHORT)
        }
    }

    /**
     * A tag is kept when its tagValues contain "match" for instant battles or "challenge"
     * otherwise. The kept tags are sorted by name and appended to the adapter, and a null list
     * adds nothing.
     */
    private fun showTags(tags: List<SnsTag>?) {
        // Only enabled tags that belong to the current battle type
        tags
                ?.filter { it -> it.tagValues.contains(if (isInstant) "match" else "challenge") }
                ?.sortedBy { it.name }?.let { adapter.addItems(it) }
    }

    override fun onResume() {
        super.onResume()
        adapter.apply {
            // Fetching only while the adapter is empty avoids adding the tags again on each
            // resume, since showTags appends rather than replaces.
            if (itemCount == 0) {
                model.fetchSuggestedTags()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findButton = view.findViewById<Button>(R.id.sns_battles_tag_find_button)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.sns_battles_tag_recycler_view)!!
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = 0
            flexWrap = 1
            justifyContent = 2
        }
        recyclerView.layoutManager = layoutManager
        adapter = BattlesTagAdapter(this)
        recyclerView.adapter = adapter

        // With no arguments at all this gives false, while arguments that lack the key give the
        // getBoolean default of true.
        isInstant = arguments?.getBoolean(EXTRA_IS_INSTANT, true) ?: false

        view.findViewById<ImageButton>(R.id.sns_battle_tag_close_button)!!.setOnClickListener {
            // Reports a cancellation with no data before dismissing.
            FragmentUtils.setResult(this, Activity.RESULT_CANCELED, null)
            dismiss()
        }

        // requireNotNull throws if no tag is selected, and onTagSelected enables this button only
        // for a non-null tag.
        findButton.setOnClickListener {
            val intent = Intent()
                    .putExtra(EXTRA_SELECTED_TAG, requireNotNull(model.selectedTag).id)
                    .putExtra(EXTRA_IS_INSTANT, isInstant)
            FragmentUtils.setResult(this, Activity.RESULT_OK, intent)
            dismiss()
        }

        val battleType = view.findViewById<TextView>(R.id.sns_battle_tag_battle_type)!!

        if (isInstant) {
            findButton.setText(R.string.sns_battles_tag_dialog_find_opponent)
            battleType.setText(R.string.sns_battles_start_dialog_instant_battle)
        } else {
            findButton.setText(R.string.sns_battles_tag_dialog_send_challenge)
            battleType.setText(R.string.sns_battles_challenge)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands the sheet fully each time it is shown, instead of leaving it at its default
        // state.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!.let { bottomSheet ->
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
        }
        return dialog
    }

    override fun onTagSelected(tag: SnsTag?) {
        // When the adapter clears the selection it passes null here, which disables the button
        // again.
        findButton.isEnabled = tag != null
        model.selectedTag = tag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector.inject(this)

        // The fragment is the lifecycle owner, so updates arrive only while it is at least started
        // and stop when it is destroyed.
        model.tags.observe(this, Observer { tags -> showTags(tags) })
        model.errors.observe(this, Observer { error -> error?.let { showError(it) } })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_tag_dialog, container, false)
    }

    override fun onDetach() {
        // Drops the adapter's reference back to this dialog as its listener.
        adapter.onDestroy()
        super.onDetach()
    }

    companion object {

        /**
         * Public key under which the selected tag's id is returned in the result Intent.
         */
        const val EXTRA_SELECTED_TAG = "BattlesTagDialog.EXTRA_SELECTED_TAG"

        private const val EXTRA_IS_INSTANT = "EXTRA_IS_INSTANT"

        @JvmStatic
        fun newInstance(isInstantBattle: Boolean) = BattlesTagDialog().apply {
            arguments = BundleBuilder.of(EXTRA_IS_INSTANT, isInstantBattle)
        }
    }
}
