/*
 * Lets the user type or edit the answer to one written prompt and returns it to the caller.
 * onCreate binds the layout to the view model, focuses the text field and loads the prompt passed
 * in the launching intent. Each text change turns the done state on or off depending on whether
 * the trimmed text is non-empty. BackCommand finishes with RESULT_CANCELED, and
 * ReturnToEditProfile finishes with RESULT_OK and the prompt under PROMPT_ANSWER_EXTRA, which is
 * the key CaptureWrittenPromptsFragment reads. An Error state shows an alert dialog.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.WritePromptAnswerBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAnswerState
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptCommand
import com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel
import viewmodel.lazy.LazyViewModelDelegate

class WritePromptAnswerActivity : WritePromptAnswerActivityBase() {

    override val TAG: String = "WritePromptAnswerActivity"

    private val writePromptAnswerViewModel by LazyViewModelDelegate(
        TAG,
        viewModels<WritePromptAnswerViewModel>()
    )
    /**
     * Lazy because inflateBinding calls setContentView. The first access, in onCreate after
     * super.onCreate, is what sets the activity's layout.
     */
    private val binding: WritePromptAnswerBinding by lazy { inflateBinding(this) }
    override val isLightModeOnly = true
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is WritePromptCommand.BackCommand -> {
                // Hides the keyboard before finishing, since onCreate gives the text field focus.
                hideKeyboard()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            is WritePromptCommand.ReturnToEditProfile -> {
                hideKeyboard()
                val resultIntent = Intent()
                // The caller's result handler reads the prompt back from the result intent under
                // this key.
                resultIntent.putExtra(PROMPT_ANSWER_EXTRA, command.prompt)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            else -> { // no-op
            }
        }
    }

    override fun handleState(state: MviState) {
        if (state is WritePromptAnswerState.Error) {
            // Each Error state shows a new dialog. Its OK button has no listener, so tapping it
            // only dismisses the dialog.
            val builder = AlertDialog.Builder(this)
            builder.apply {
                setTitle(getString(R.string.common_something_went_wrong))
                setMessage(R.string.common_basic_error_message)
                setPositiveButton(R.string.ok, null)
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(writePromptAnswerViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = writePromptAnswerViewModel
        // Focus goes to the answer field as soon as the screen opens.
        binding.writePromptsAnswerEt.requestFocus()
        binding.writePromptsAnswerEt.addTextChangedListener(textWatcher)
        // Without a prompt extra nothing is loaded. The other two extras fall back to false and -1
        // when they are missing.
        intent.getParcelableExtra<EditUserPrompt>(EDIT_USER_PROMPT_EXTRA)?.let { editUserPrompt ->
            writePromptAnswerViewModel.loadPrompt(
                editUserPrompt,
                intent.getBooleanExtra(FROM_SELECT_PROMPT, false),
                intent.getIntExtra(EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE, -1)
            )
        }
    }

    private fun inflateBinding(activity: WritePromptAnswerActivity): WritePromptAnswerBinding {
        return DataBindingUtil.setContentView<WritePromptAnswerBinding>(
            activity,
            R.layout.write_prompt_answer
        )
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 requests no special hide behaviour. Any token from this window is enough to close
        // the keyboard.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // not used
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Done is disabled when the trimmed text is empty. For example, "   " trims to "" and
            // disables it, while " hi " trims to "hi" (length 2) and enables it.
            if (charSequence?.trim().isNullOrEmpty() || charSequence?.trim()?.length ?: 0 <= 0) {
                writePromptAnswerViewModel.setDoneEnabled(false)
            } else {
                writePromptAnswerViewModel.setDoneEnabled(true)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // not used
        }
    }

    companion object {
        /**
         * Extra keys shared by createIntent and onCreate; each writer and reader must use the same
         * constant.
         */
        const val EDIT_USER_PROMPT_EXTRA = "EDIT_USER_PROMPT_EXTRA"
        const val FROM_SELECT_PROMPT = "FROM_SELECT_PROMPT"
        /**
         * The string value differs from the constant's name. Readers must use the constant, as
         * CaptureWrittenPromptsFragment does.
         */
        const val PROMPT_ANSWER_EXTRA = "writtenPromptExtra"
        const val WRITE_PROMPT_ANSWER_REQUEST_CODE = 1437
        const val EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE =
            "EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE"

        /**
         * With the defaults, the intent opens the screen to edit an existing prompt, with
         * fromSelectPrompt false and no attribute to replace.
         */
        fun createIntent(
            context: Context,
            prompt: EditUserPrompt,
            existingAttributeTypeToReplace: Int? = null,
            fromSelectPrompt: Boolean = false
        ) = Intent(context, WritePromptAnswerActivity::class.java).apply {
            putExtra(EDIT_USER_PROMPT_EXTRA, prompt)
            putExtra(FROM_SELECT_PROMPT, fromSelectPrompt)
            putExtra(EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE, existingAttributeTypeToReplace)
        }
    }
}
