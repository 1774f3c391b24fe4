/*
 * Edits one social media user name. The fragment injects its view model, binds the edit text, the
 * save menu item, the delete button and the error label to the view model's observables, and sends
 * typing, save and delete clicks back to it. When the view model emits an updated user name, the
 * fragment returns it to the host activity as an OK result and finishes that activity.
 */
package io.wondrous.sns.socialmedia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.aa.swipe.R

import io.wondrous.sns.data.exception.socialmedia.ValidationException
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.extensions.setVisible

import app.ui.res.ViewUtils

import javax.inject.Inject

public class SocialMediaInputFragment : SnsFragment() {

    @Inject
    lateinit var viewModel: SocialMediaInputViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit viewModel is set before any later
        // callback reads it; reading it unset would throw.
        buildFragmentComponent()
            .socialMediaComponent()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.sns_fragment_social_media_input,
        container,
        false
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_social_media_input_menu, menu)

        val saveItem = menu.findItem(R.id.menu_save)
        // The save item is hidden rather than disabled whenever saveEnabled emits false.
        observe(viewModel.saveEnabled) { saveItem.isVisible = it }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            viewModel.onSaveClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is never called for this fragment and the save item
        // never appears.
        setHasOptionsMenu(true)

        val deleteButton = view.findViewById<TextView>(R.id.sns_social_media_input_delete)!!
        ViewUtils.setClickListener(deleteButton) { viewModel.onDeleteClicked() }

        observe(viewModel.title) {
            // The cast assumes the host is an AppCompatActivity. The title update is skipped when
            // that activity has no support action bar.
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar?.run {
                title = it
            }
        }
        observe(viewModel.updatedUserName) {
            setResultAndFinish(it)
        }

        val editText = view.findViewById<EditText>(R.id.sns_social_media_input_edit_text)!!

        observe(viewModel.userName) {
            editText.setText(it)
            // The cursor moves to the end after a programmatic set, so "abc" puts the selection at
            // 3. setText also fires afterTextChanged, which sends the value back through
            // onUserNameChanged.
            editText.setSelection(it.length)
        }

        observe(viewModel.maxUserNameLength) {
            // Assigning a new array replaces any other filters on the field. A limit of 30 cuts
            // off text beyond 30 characters.
            editText.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUserNameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        val errorView = view.findViewById<TextView>(R.id.sns_social_media_input_error)!!
        // A ValidationException picks the specific message, and any other throwable picks the
        // generic one. Visibility is driven separately by errorVisible.
        observe(viewModel.updateFailed) { throwable ->
            errorView.setText(
                if (throwable is ValidationException) {
                    R.string.sns_social_media_input_error
                } else {
                    R.string.sns_something_went_wrong_error
                }
            )
        }

        observe(viewModel.errorVisible) {
            errorView.setVisible(it)
        }

        observe(viewModel.deleteVisible) {
            deleteButton.visibility = if (it) {
                View.VISIBLE
            } else {
                // GONE removes the button from layout entirely instead of leaving blank space.
                View.GONE
            }
        }

        observe(viewModel.title) {
            deleteButton.text = getString(R.string.sns_delete_social_media, it)
        }
    }

    private fun setResultAndFinish(updateUserNameInfo: UpdateUserNameInfo) {
        requireActivity().run {
            val intent = Intent().apply {
                // The caller reads the result under this key. putExtra only compiles if
                // UpdateUserNameInfo is Parcelable or Serializable.
                putExtra("arg_social_media_user_name_result", updateUserNameInfo)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        fun newInstance(): SocialMediaInputFragment = SocialMediaInputFragment()
    }
}
