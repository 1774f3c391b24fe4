/*
 * Fills an inflated view-based toast layout for every notification except mutual connections while
 * the feature flag is on. The Compose stage keeps exactly those, so the two split notifications
 * between them when one follows the other. bind sets title, body, background and image visibility,
 * then sets the photo directly or asks the delegate to load it.
 */
package com.aa.swipe.realtime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.RtnNotificationBinding
import app.featureflags.PhoenixFeatureProvider

class ViewRtnToastLayoutChain(
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    child: NotificationStage?
) : NotificationStage(child) {

    override fun createView(context: Context, delegate: NotificationDelegate): View {
        // attachToRoot is true, so inflation already adds the layout to the parent, and the
        // returned root is that inflated layout.
        val binding = DataBindingUtil.inflate<RtnNotificationBinding>(
            LayoutInflater.from(context),
            R.layout.rtn_notification,
            delegate.getParentView(),
            true
        )
        return binding.root
    }

    override fun bind(
        title: String?,
        body: String?,
        background: Int?,
        userPhotoResId: Int?,
        userPhotoUri: String?,
        clipToCircle: Boolean,
        bypassImageLoader: Boolean,
        delegate: NotificationDelegate
    ) {

        // This is the same test as in the Compose stage, with the outcome reversed: mutual cases
        // leave this stage.
        if (phoenixFeatureProvider.isEnabled()) {
            val notification = delegate.notification
            val isLikesConnection =
                notification is RtnNotification.Image2 && notification.value.causedMutual
            val isLikesPlusConnection =
                notification is RtnNotification.Icon && notification.value.causedMutual

            // Mutual connections are handed over to the next stage
            if (isLikesConnection || isLikesPlusConnection) {
                // If there is no child, a mutual notification is dropped, and neither the view nor
                // onSuccess is touched.
                child?.bind(
                    title,
                    body,
                    background,
                    userPhotoResId,
                    userPhotoUri,
                    clipToCircle,
                    bypassImageLoader,
                    delegate
                )
                return
            }
        }

        view?.visibility = View.VISIBLE
        // Views are looked up from the parent, not the returned root. The `!!` throws if the
        // layout was not inflated into it first.
        val root = delegate.getParentView()

        val titleView = root.findViewById<TextView>(R.id.title)!!
        val bodyView = root.findViewById<TextView>(R.id.body)!!
        val circleImage = root.findViewById<ImageView>(R.id.image_circle)!!
        val squareImage = root.findViewById<ImageView>(R.id.image_square)!!
        val rootView = root.findViewById<ConstraintLayout>(R.id.rtnNotification)!!

        titleView.text = title ?: ""
        // The title is hidden when null or blank, but the body only when null. For example, a body
        // of "" keeps an empty, visible text view.
        titleView.visibility =
            if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        bodyView.text = body
        bodyView.visibility =
            if (body == null) View.GONE else View.VISIBLE

        // With a null background, the background set by an earlier bind stays.
        if (background != null) {
            rootView.setBackgroundResource(background)
        }

        // Exactly one of the two image views is visible, and the photo goes into that one.
        circleImage.visibility = if (clipToCircle) View.VISIBLE else View.GONE
        squareImage.visibility = if (clipToCircle) View.GONE else View.VISIBLE

        // Only positive ids count. For example, userPhotoResId 0 with a non-blank userPhotoUri
        // falls to the URI branch below.
        if (userPhotoResId != null && userPhotoResId > 0) {
            // When bypassing, the image is set synchronously and success is reported here.
            // Otherwise this method leaves it to loadUserPhoto.
            if (bypassImageLoader) {
                if (clipToCircle) {
                    circleImage.setImageResource(userPhotoResId)
                } else {
                    squareImage.setImageResource(userPhotoResId)
                }
                delegate.onSuccess()
            } else {
                delegate.loadUserPhoto(
                    if (clipToCircle) circleImage else squareImage,
                    userPhotoResId, null
                )
            }
        } else if (!userPhotoUri.isNullOrBlank()) {
            // With neither a usable id nor a URI, this method calls neither loadUserPhoto nor
            // onSuccess.
            delegate.loadUserPhoto(
                if (clipToCircle) circleImage else squareImage,
                null, userPhotoUri
            )
        }
    }
}
