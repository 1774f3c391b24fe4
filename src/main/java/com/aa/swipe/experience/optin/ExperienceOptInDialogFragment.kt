package com.aa.swipe.experience.optin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.aa.swipe.experience.ExperienceInterpretor
import com.aa.swipe.util.AnalyticsUtil
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentExperienceOptInBinding

/**
 * @constructor Creates a new instance of [ExperienceOptInDialogFragment] which will prompt the user
 * to launch an experience using the provided [OptInProviderImpl]. If the User chooses to proceed,
 * [onOptInConfirmed] will be called. Otherwise if the user chooses to dismiss or cancel the dialog box
 * [onDismissedWithoutOptIn] will be called.
 */
abstract class ExperienceOptInDialogFragment(@get:JvmName("provider") protected val provider: OptInProviderImpl) : DialogFragment(),
    ExperienceInterpretor {
    /**
     * Set only by onPositiveClicked; onStop reads it so that closing after a confirmed opt-in is
     * not also reported through onDismissedWithoutOptIn.
     */
    private var positiveButtonSelected = false
    private lateinit var binding: FragmentExperienceOptInBinding
    /**
     * Stays null until onViewCreated runs, so getPrefs() returns null before the view exists.
     */
    private var prefs: Prefs? = null
    private var onDismissListener: OptInDismissListener? = null

    fun setOnDismissListener(onDismissListener: OptInDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    abstract val TAG: String

    fun configureWindow() {
        getDialog()?.window?.also { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.color.black)
            // setLayout takes pixels, so this is a fixed 1024x1024 px window whatever the screen
            // density.
            window.setLayout(1024, 1024)
        }
    }

    abstract fun onDismissedWithoutOptIn()

    abstract fun onOptInConfirmed()

    abstract fun onPrefsReady(preferences: Prefs)

    /**
     * When getDialog() is still showing, a close that did not go through the positive button counts as
     * declining, and finalize runs before super.onStop().
     */
    override fun onStop() {
        getDialog()?.also { dialog ->
            if (dialog.isShowing) {
                if (!positiveButtonSelected) {
                    onDismissedWithoutOptIn()
                }
                finalize()
            }
        }

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onPrefsReady runs before the field is assigned, so getPrefs() inside that callback still
        // returns null; use its parameter.
        val prefs = Prefs(view.context)
        onPrefsReady(prefs)
        this.prefs = prefs

        AnalyticsUtil.logScreenViewed(TAG)
    }

    /**
     * Does nothing when getDialog() is null or not showing; the dismiss listener runs before dismissAllowingStateLoss().
     */
    fun finalize() {
        getDialog()?.also { dialog ->
            if (dialog.isShowing) {
                onDismissListener?.onDismissed()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press goes through onNegativeClicked, so it counts as declining and is ignored
        // while the feature flag is off.
        val dialog = object : Dialog(requireActivity(), getTheme()) {
            override fun onBackPressed() {
                onNegativeClicked()
            }
        }

        dialog.window?.attributes?.apply { }

        return dialog
    }

    final override fun getTheme(): Int = R.style.DialogTheme

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getDialog()?.window?.attributes?.windowAnimations = R.style.DialogTheme
    }

    final override fun onCloseClicked() {
        // While the flag keyed by TAG is disabled, close, skip, confirm and back presses are all
        // ignored.
        if (!ClickDebouncer.isClickAllowed(TAG)) return
        finalize()
    }

    final override fun onNegativeClicked() {
        if (!ClickDebouncer.isClickAllowed(TAG)) return
        // The decline callback runs before finalize, so it fires before the dismiss listener.
        onDismissedWithoutOptIn()
        finalize()
    }

    final override fun onPositiveClicked() {
        if (!ClickDebouncer.isClickAllowed(TAG)) return
        // Set before onOptInConfirmed so that a later onStop does not report a decline; nothing
        // here closes the dialog.
        positiveButtonSelected = true
        onOptInConfirmed()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        configureWindow()
    }

    fun getPrefs(): Prefs? = prefs
    fun getProvider(): OptInProviderImpl = provider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_experience_opt_in, container, false)
        binding.viewModel = getProvider().getViewModel()
        binding.lifecycleOwner = this
        return binding.root
    }
}
