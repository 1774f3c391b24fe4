/*
 * Dialog where the user types a message and sends it as a blast through the view model, then
 * reacts to the view model's results. Injection in onCreate must run before the view model is
 * first read. The send button's enabled state is driven both by whether the input is empty and by
 * whether a send is in progress. Success or a banned-word error shows a toast and closes the
 * dialog, while other failures show a toast and keep it open.
 */
package io.wondrous.sns.follower_blast

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.ToastUtils
import components.ComponentLocator
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject
import com.aa.swipe.R
import util.StringUtils
import app.ui.res.ViewUtils

class FollowerBlastDialogFragment : SnsDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which needs viewModelFactory to be injected already in
     * onCreate.
     */
    private val viewModel: FollowerBlastViewModel by viewModels { viewModelFactory }
    private lateinit var inputView: EditText
    private lateinit var sendBtn: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of the dialog being built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Sns_Dialog_Panel)
        super.onCreate(savedInstanceState)
        ComponentLocator.from(requireContext()).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sns_favorite_blast_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inputView = view.findViewById(R.id.snsTextInput)!!

        sendBtn = view.findViewById(R.id.snsSendButton)!!
        // The button starts disabled, and the text watcher enables it once the input holds text.
        sendBtn.isEnabled = false
        ViewUtils.setOnClickListener(sendBtn, View.OnClickListener {
            val inputTxt = inputView.text.toString()
            // This checks for empty text again, because the sending observer can re-enable the
            // button even when the input is empty.
            if (!StringUtils.isEmpty(inputTxt)) {
                viewModel.sendBlastMessage(inputTxt)
            }
        })

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This is re-evaluated on every edit, so clearing the field disables sending
                // again.
                sendBtn.isEnabled = !StringUtils.isEmpty(s)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // While a send runs, this overrides the text rule. When the send ends, the button is
        // enabled even if the input is empty.
        viewModel.getSendingMessage().observe { isSending ->
            sendBtn.isEnabled = !isSending
        }

        viewModel.getBannedWordError().observe { hasBannedWordError ->
            if (hasBannedWordError) {
                ToastUtils.show(context, R.string.sns_favorites_blast_message_sent_banned_word_error)
                dismiss()
            }
        }

        viewModel.getBlastSent().observe {
            if (it) {
                ToastUtils.show(context, R.string.sns_favorites_blast_message_sent)
                dismiss()
            } else {
                ToastUtils.show(context, R.string.sns_favorites_blast_message_sent_error)
            }
        }
    }

    override fun dismiss() {
        // The keyboard is hidden using the input's window token before closing, so it does not
        // stay on screen over the host.
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0);
        super.dismiss()
    }

    companion object
}
