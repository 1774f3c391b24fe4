/*
 * Shows a dialog that lists the strings of a resource array as bulleted rows and closes when its
 * button is tapped. The injector is created on first use and injects this fragment through the
 * challenges component's info subcomponent during onAttach. The companion show method adds one
 * instance to a parent fragment's child fragment manager under the given tag.
 */
package io.wondrous.sns.challenges.info

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aa.swipe.R
import com.meetme.util.kt.Delegates
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedDialogFragment
import app.ui.res.ViewUtils

class ChallengesInfoDialogFragment: SnsThemedDialogFragment(), SnsInjectable<ChallengesInfoDialogFragment> {

    /**
     * The component lookup calls requireContext(), so inject must run only once the fragment is
     * attached, as onAttach does.
     */
    override var injector: SnsInjector<ChallengesInfoDialogFragment> by Delegates.unsafeLazy {
        object: SnsInjector<ChallengesInfoDialogFragment> {
            override fun inject(target: ChallengesInfoDialogFragment) {
                SnsChallengesComponent.requireFragmentComponent(this@ChallengesInfoDialogFragment, requireContext())
                    .infoComponent()
                    .inject(this@ChallengesInfoDialogFragment)
            }
        }
    }

    /**
     * Injection runs before super.onAttach, so the fields are filled before any later callback
     * reads them.
     */
    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before super.onCreateDialog, because the dialog is built with the
        // style and theme set here; STYLE_NO_TITLE removes the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.Sns_Challenges_Info_Vpaas)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val descriptionView = view.findViewById<ViewGroup>(R.id.challenges_info_description_container)!!
        // Each string in the array becomes one row, in array order; an empty array leaves the
        // container with no rows.
        resources.getStringArray(R.array.sns_challenges_info_description).forEach{description -> descriptionView.addDescriptionItem(description)}

        ViewUtils.setClickListener(view.findViewById<View>(R.id.challenges_info_button)) { dismiss() }
    }

    /** Adds a bulleted text row for [description] to this container. */
    fun ViewGroup.addDescriptionItem(description: String) {
        // Inflated with this container as parent so its layout params apply, but attached only by
        // the addView call below.
        val textView = layoutInflater.inflate(R.layout.sns_challenges_info_fragment_description_item, this, false) as TextView
        textView.text = SpannableString.valueOf(description).apply {
            // The span is zero-length at index 0, with a 10-pixel gap between the bullet and the
            // text.
            setSpan(BulletSpan(BULLET_GAP_PX), 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        addView(textView)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChallengesInfoDialogFragment {
            return ChallengesInfoDialogFragment()
        }

        @JvmStatic
        fun show(fragment: Fragment, tag: String?) {
            // Skips showing when a fragment with this tag already exists, so repeated calls do not
            // stack dialogs.
            if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
                newInstance().show(fragment.childFragmentManager, tag)
            }
        }

        private const val BULLET_GAP_PX = 10
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_challenges_info_fragment, container, false)
    }
}
