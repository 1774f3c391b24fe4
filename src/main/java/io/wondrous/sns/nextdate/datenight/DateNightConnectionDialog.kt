/*
 * Shows a dialog with a user's photo, plus a title and message that switch between a searching
 * state and a connected state. newInstance packs the state, the name and the photo URL into the
 * fragment arguments, and onViewCreated reads them back, binds the views and loads the photo.
 * setSearching can be called again later to switch state, but only after the view exists. The
 * cancel button and cancelling both go through dismissCancelled, which may show a confirmation
 * before closing.
 */
package io.wondrous.sns.nextdate.datenight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class DateNightConnectionDialog : DateNightDialog<DateNightConnectionDialog>() {

    /**
     * Filled by the injector from createInjector; onViewCreated reads it when a photo URL is
     * present, so it must be set by then.
     */
    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Read from the arguments in onViewCreated; it fills the message text and decides how
     * dismissCancelled behaves.
     */
    var userName: String? = null

    private var isSearching: Boolean = false

    /**
     * Assigned in onViewCreated, so calling setSearching before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView

    companion object {

        @JvmStatic
        fun newInstance(
            isSearching: Boolean,
            userName: String?,
            profilePhotoUrl: String?
        ): DateNightConnectionDialog {
            // These keys must match the ones onViewCreated reads back.
            val args = Bundle()
            args.putBoolean("is_searching", isSearching)
            args.putString("user_photo", profilePhotoUrl)
            args.putString("user_name", userName)
            val dialog = DateNightConnectionDialog()
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, isSearching: Boolean, userName: String?, profilePhotoUrl: String?) {
            val dialog = newInstance(isSearching, userName, profilePhotoUrl)
            dialog.setTargetFragment(dialog.targetFragment, R.id.sns_request_date_night_connection_dialog)
            dialog.show(fragmentManager, "DateNightConnectionDialog")
        }
    }

    override fun createInjector() = SnsInjector<DateNightConnectionDialog> { dialog -> liveComponent.nextDateComponent().inject(dialog) }

    /**
     * When userName is set and the dialog is not searching, the close confirmation for that name
     * is shown. When userName is null or the dialog is searching, the call falls through to
     * super.dismissCancelled().
     */
    override fun dismissCancelled() {
        userName
            ?.takeUnless { isSearching }
            ?.let { showCloseNearbyConfirmation(it) }
            ?: super.dismissCancelled()
    }

    /**
     * Stores the state so dismissCancelled sees it, then swaps both texts to the searching or the
     * connected resources.
     */
    fun setSearching(isSearching: Boolean) {
        this.isSearching = isSearching

        val stringRes = if (isSearching) R.string.sns_date_night_searching_dialog_title else R.string.sns_date_night_connected_dialog_title
        dialogTitle.setText(stringRes)
        val stringFormatRes = if (isSearching) R.string.sns_date_night_searching_dialog_message else R.string.sns_date_night_connected_dialog_message
        // userName is the format argument, so onViewCreated assigns it before calling
        // setSearching.
        dialogMessage.text = getString(stringFormatRes, userName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_date_night_connection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogTitle = view.findViewById<TextView>(R.id.sns_date_night_dialog_title)!!
        dialogMessage = view.findViewById<TextView>(R.id.sns_date_night_dialog_message)!!
        val photo = view.findViewById<ImageView>(R.id.sns_date_night_user_photo)!!

        // With no arguments nothing is bound: the title and message keep their layout text and the
        // photo is left as it is.
        arguments?.let {
            userName = it.getString("user_name", null)
            setSearching(it.getBoolean("is_searching", false))
            val photoUrl = it.getString("user_photo", null)
            // A null or empty URL shows the round empty avatar directly. Otherwise the image is
            // loaded as a cross-faded circle, with the same avatar as placeholder.
            if (photoUrl.isNullOrEmpty()) {
                photo.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                val options = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
                    .placeholderRes(R.drawable.sns_empty_avatar_round)
                    .build()
                imageLoader.loadImage(photoUrl, photo, options)
            }
        }

        // Tapping cancel follows the same path as cancelling, including the possible confirmation.
        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_date_night_dialog_cancel_btn)) { dismissCancelled() }
    }
}
