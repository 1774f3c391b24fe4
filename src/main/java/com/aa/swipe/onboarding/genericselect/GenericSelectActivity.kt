/*
 * Base screen for picking entries from a list. Subclasses supply `pickerItems` and
 * `createResultIntent`. `onCreate` reads its configuration from intent extras, attaches a
 * `GenericSelectAdapter`, builds either the Back or the Done toolbar, and submits the items with
 * the preselected names. Leaving through the back header, the Done button, or a back press in Back
 * mode returns RESULT_OK with the subclass's intent.
 */
package com.aa.swipe.onboarding.genericselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.model.SelectableDefinition
import com.aa.swipe.util.setOnSingleClick
import com.aa.swipe.R
import com.aa.swipe.databinding.ToolbarLayoutBindingBase

abstract class GenericSelectActivity<T : SelectableDefinition> : BaseActivity() {

    /**
     * The first access calls `setContentView`, which happens at `binding.lifecycleOwner` in
     * `onCreate`, after `super.onCreate`.
     */
    val binding: ToolbarLayoutBindingBase by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_generic_picker)
    }
    abstract val pickerItems: List<T>
    private var theme: String? = null
    /**
     * Holds names, not ids; the adapter matches them against each item's name.
     */
    var selectedList: List<String> = emptyList()
    /**
     * Stays 0 when the extra is absent, and the adapter treats 0 as no limit.
     */
    private var maxSelections: Int = 0
    private var showDone = false
    private var boldWhenSelected = false

    /**
     * Lazy, so it captures `theme`, `maxSelections` and `boldWhenSelected` on first access;
     * `onCreate` reads the extras before touching it, or it would be built with the defaults.
     */
    val adapter: GenericSelectAdapter<T> by lazy {
        GenericSelectAdapter(
            theme,
            maxSelections,
            boldWhenSelected
        )
    }

    fun finishWithSelection() {
        setResult(Activity.RESULT_OK, createResultIntent())
        finish()
    }

    abstract fun createResultIntent(): Intent

    fun setupBackToolbar() {
        binding.toolbarDone.visibility = View.GONE
        binding.toolbarBack.visibility = View.VISIBLE
        binding.backText.text =
            intent?.extras?.getString(BACK_BUTTON_TEXT)
        binding.headerBack.setOnSingleClick {
            finishWithSelection()
        }
    }

    /**
     * In Done mode the action bar's home arrow is the back control, routed through
     * `onOptionsItemSelected` to `onBackPressed`.
     */
    fun setupDoneToolbar() {
        setSupportActionBar(binding.toolbarTop)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        binding.toolbarBack.visibility = View.GONE
        binding.toolbarDone.visibility = View.VISIBLE
        binding.doneText.setOnSingleClick {
            finishWithSelection()
        }
        // Done stays disabled until a selection is made
        binding.doneText.isEnabled = false
        binding.doneText.setTextColor(resources.getColor(R.color.grey))
    }

    fun submitItems() {
        adapter.setItemsWithSelection(pickerItems, selectedList)
    }

    fun setupToolbar(showDone: Boolean) {
        if (showDone) {
            setupDoneToolbar()
        } else {
            setupBackToolbar()
        }
    }

    /**
     * In Back mode, any back press counts as confirming the selection. In Done mode the default
     * handling runs without `setResult` being called here, so only the Done button returns
     * RESULT_OK.
     */
    override fun onBackPressed() {
        if (!showDone) {
            finishWithSelection()
        } else {
            super.onBackPressed()
        }
        // Applied in both branches, so the screen always slides out to the right.
        overridePendingTransition(R.anim.do_not_move, R.anim.slide_out_right_no_fade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.pickerRecyclerView.layoutManager = LinearLayoutManager(this)

        // With no extras, `showDone` is false (Back toolbar), `theme` is null, nothing is
        // preselected and selections are unlimited.
        intent?.extras?.let {
            maxSelections = it.getInt(MAX_SELECTIONS)
            theme = it.getString(THEME_TYPE)
            selectedList = it.getStringArrayList(SELECTED_LIST)
                ?: emptyList()
            showDone = it.getBoolean(SHOW_DONE)
            it.getString(SUBHEADER)?.let { subheader ->
                binding.subheader.text = subheader
            }
            val header = it.getString(HEADER)
            header?.let { header ->
                if (showDone) {
                    binding.toolbarDoneHeader.text = header
                } else {
                    binding.toolbarBackHeader.text = header
                }
            }
            boldWhenSelected = it.getBoolean(BOLD_WHEN_SELECTED, false)
        }
        // First access of the lazy adapter, so it sees the values read above.
        binding.pickerRecyclerView.adapter = adapter
        setupToolbar(showDone)
        // Must follow the adapter assignment, because `submitItems` hands the list to the adapter.
        submitItems()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val MAX_SELECTIONS = "MAX_SELECTIONS"
        const val THEME_TYPE = "THEME_TYPE"
        const val SELECTED_LIST = "SELECTED_LIST"
        const val SHOW_DONE = "SHOW_DONE"
        const val BACK_BUTTON_TEXT = "BACK_BUTTON_TEXT"
        const val HEADER = "HEADER"
        const val PICKER_LIST = "PICKER_LIST"
        const val SUBHEADER = "SUBHEADER"
        const val BOLD_WHEN_SELECTED = "BOLD_WHEN_SELECTED"
    }
}
