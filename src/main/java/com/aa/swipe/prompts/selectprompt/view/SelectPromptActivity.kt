/*
 * Shows prompts a user can pick when editing a written or a voice prompt, opens the matching
 * answer screen and passes that screen's result back to the caller. Callers start it through one
 * of the two companion intent factories. onCreate reads whichever prompt extra is present and asks
 * the view model to load prompts, leaving out the filtered ids, then wires the lazily built
 * binding and adapter. The view model answers through handleState, which fills the adapter or
 * shows an error dialog, and through handleCommand, which closes the screen or launches the write
 * or record screen. onActivityResult turns a successful answer into this screen's own result and
 * finishes.
 */
package com.aa.swipe.prompts.selectprompt.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.aa.swipe.databinding.SelectPromptBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.prompts.selectprompt.adapter.PromptAdapter
import com.aa.swipe.prompts.selectprompt.model.SelectPromptCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity
import viewmodel.lazy.LazyViewModelDelegate

class SelectPromptActivity : SelectPromptActivityBase() {
    companion object {
        /**
         * Runs on first access of the binding delegate, which happens in onCreate; that call is
         * what inflates the layout and sets it as this screen's content.
         */
        private fun inflateBinding(activity: SelectPromptActivity): SelectPromptBinding =
            DataBindingUtil.setContentView<SelectPromptBinding>(activity, R.layout.activity_select_prompt)

        private fun createAdapter(activity: SelectPromptActivity): PromptAdapter =
            PromptAdapter(activity.getViewModel())

        fun createVoicePromptIntent(
            context: Context,
            voicePrompt: VoicePrompt,
            promptIds: ArrayList<Int>?
        ): Intent = Intent(context, SelectPromptActivity::class.java).apply {
            putExtra(EDIT_USER_VOICE_PROMPT_EXTRA, voicePrompt)
            // promptIds may be null; onCreate then reads the missing list as an empty filter, so
            // no prompts are left out.
            putIntegerArrayListExtra(PROMPT_IDS_TO_FILTER_EXTRA, promptIds)
        }

        fun createWrittenPromptIntent(
            context: Context,
            writtenPrompt: EditUserPrompt,
            promptIds: ArrayList<Int>?
        ): Intent = Intent(context, SelectPromptActivity::class.java).apply {
            putExtra(EDIT_USER_WRITTEN_PROMPT_EXTRA, writtenPrompt)
            putIntegerArrayListExtra(PROMPT_IDS_TO_FILTER_EXTRA, promptIds)
        }

        const val EDIT_USER_WRITTEN_PROMPT_EXTRA = "EDIT_USER_WRITTEN_PROMPT_EXTRA"
        const val EDIT_USER_VOICE_PROMPT_EXTRA = "EDIT_USER_VOICE_PROMPT_EXTRA"
        //expect an ArrayList<Int> for prompt Ids
        const val PROMPT_IDS_TO_FILTER_EXTRA = "PROMPT_IDS_TO_FILTER"
        const val SELECT_PROMPT_ANSWER_REQUEST_CODE = 1436
    }

    private val selectPromptViewModel: SelectPromptViewModel by LazyViewModelDelegate(TAG, viewModels<SelectPromptViewModel>())

    fun getViewModel(): SelectPromptViewModel = selectPromptViewModel

    private val selectPromptsAdapter: PromptAdapter by lazy { createAdapter(this) }
    fun getAdapter(): PromptAdapter = selectPromptsAdapter

    /**
     * Renames the delegated property's JVM getter so it does not clash with the public
     * getBinding() method declared below.
     */
    @get:JvmName("binding")
    private val binding: SelectPromptBinding by lazy { inflateBinding(this) }

    fun getBinding(): SelectPromptBinding = binding

    fun setupRecyclerView() {
        // Change animations are turned off so an updated row redraws in place instead of
        // cross-fading; the cast holds for the default RecyclerView animator, which is a
        // SimpleItemAnimator.
        val animator = getBinding().selectPromptRecyclerView.getItemAnimator() as SimpleItemAnimator
        animator.setSupportsChangeAnimations(false)
        getBinding().selectPromptRecyclerView.layoutManager = LinearLayoutManager(this)
        // The 1 is the vertical orientation, matching the vertical LinearLayoutManager set just
        // above.
        getBinding().selectPromptRecyclerView.addItemDecoration(DividerItemDecoration(getBinding().selectPromptRecyclerView.context, 1))
        getBinding().selectPromptRecyclerView.adapter = getAdapter()
    }

    override val TAG: String
        get() = "SelectPromptActivity"

    /**
     * Time of the last accepted command on the elapsedRealtime clock; starting at 0 lets the first
     * command through.
     */
    private var lastClickedTime = 0L

    override fun handleCommand(command: MviCommand) {
        // A command arriving within 500 ms of the last accepted one is dropped: a second tap 300
        // ms after the first is ignored. Close commands are throttled too, and the timestamp is
        // updated before the command runs.
        if (SystemClock.elapsedRealtime() - lastClickedTime < 500L) {
            return
        }
        lastClickedTime = SystemClock.elapsedRealtime()
        when (command) {
            is SelectPromptCommand.CloseCommand -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            is SelectPromptCommand.GoToWritePromptCommand -> {
                // The old id is read before it is overwritten, so the answer screen learns which
                // existing prompt to replace; it is null when the prompt held none.
                val editUserPromptId = getViewModel().userPrompt?.editUserPromptId
                // The chosen prompt's id and title are written into the view model's prompt object
                // itself, and that same object is what the answer screen receives.
                getViewModel().userPrompt?.editUserPromptId = command.prompt.promptId
                getViewModel().userPrompt?.promptTitle = command.prompt.prompt
                getViewModel().userPrompt?.let {
                    // The cast succeeds only when the view model holds a written prompt. 1437 is
                    // the request code that onActivityResult matches.
                    startActivityForResult(
                        WritePromptAnswerActivity.createIntent(
                            context = this@SelectPromptActivity,
                            prompt = it as EditUserPrompt,
                            existingAttributeTypeToReplace = editUserPromptId,
                            fromSelectPrompt = true,
                        ),
                        1437,
                    )
                }
            }
            is SelectPromptCommand.GoToVoiceRecordCommand -> {
                // Unlike the written path, no previous id is kept, and the record screen opens in
                // edit mode; its result comes back tagged 1438.
                getViewModel().userPrompt?.editUserPromptId = command.prompt.promptId
                getViewModel().userPrompt?.promptTitle = command.prompt.prompt
                getViewModel().userPrompt?.let {
                    startActivityForResult(
                        RecordPromptAnswerActivity.createIntent(
                            context = this@SelectPromptActivity,
                            userPrompt = it as VoicePrompt,
                            activateEditMode = true,
                        ),
                        1438,
                    )
                }
            }
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is SelectPromptState.SelectPromptError -> {
                // The only button has no listener, so tapping it just dismisses the dialog and the
                // screen stays open.
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.oops_something_wrong))
                    .setMessage(R.string.try_again_later)
                builder.setPositiveButton(R.string.confirm, null)
                builder.create().show()
            }
            is SelectPromptState.SelectPromptLoaded -> {
                // Each loaded state replaces the adapter's whole list rather than merging with it.
                getAdapter().replacePrompts(state.promptsItems)
            }
        }
    }

    private val lightModeOnly = true

    /**
     * Fixed at true and reported to the base class.
     */
    override val isLightModeOnly: Boolean = lightModeOnly

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // A cancelled result, or one with an unknown request code, sets RESULT_CANCELED but does
        // not finish, so this screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Both request codes are handled alike; the "writtenPromptExtra" value (a written or a
                // voice prompt) is passed back as is, null when absent, and this screen closes.
                1437,
                1438, -> {
                    super.onActivityResult(requestCode, resultCode, data)
                    val prompt: Parcelable? =
                        data?.getParcelableExtra("writtenPromptExtra")
                    val intentResult = Intent().apply {
                        putExtra("writtenPromptExtra", prompt)
                    }
                    setResult(Activity.RESULT_OK, intentResult)
                    finish()
                }
                else -> setResult(Activity.RESULT_CANCELED)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding().setLifecycleOwner(this)
        getBinding().setViewModel(getViewModel())

        val promptsToFilterOut = intent.getIntegerArrayListExtra(PROMPT_IDS_TO_FILTER_EXTRA) ?: emptyList()

        val userPrompt: EditUserPrompt? =
            intent.getParcelableExtra(EDIT_USER_WRITTEN_PROMPT_EXTRA)
        // If both prompt extras are present, loadPrompts runs twice and the record title, set
        // last, is the one shown. If neither is present, nothing is loaded.
        userPrompt?.let {
            val title = getString(R.string.edit_profile_prompts_select_write_title)
            getBinding().selectPromptTitle.text = title
            getViewModel().loadPrompts(it, promptsToFilterOut)
        }

        val voicePrompt: VoicePrompt? =
            intent.getParcelableExtra(EDIT_USER_VOICE_PROMPT_EXTRA)
        voicePrompt?.let {
            val title = getString(R.string.edit_profile_prompts_select_record_title)
            getBinding().selectPromptTitle.text = title
            getViewModel().loadPrompts(it, promptsToFilterOut)
        }

        // Runs after loading has been requested; the adapter is created here on first access and
        // takes the view model from getViewModel().
        setupRecyclerView()
    }

    /**
     * Hands this screen's single view model to the base class as a one-item list.
     */
    override fun onRegisterViewModels(): List<SelectPromptViewModel> = listOf(getViewModel())
}
