/*
 * Shows a Compose toast for mutual-connection notifications and passes every other notification
 * down the chain of stages. createView builds a ComposeView whose content reads the shared
 * `state`, and attaches it to the delegate's parent view. bind writes a new ToastState into that
 * state, so the toast recomposes with the new data. The toast branch runs only while the feature
 * flag is on.
 */
package com.aa.swipe.realtime

import androidx.compose.foundation.layout.statusBarsPadding
import android.content.Context
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.design.components.toast.General
import com.aa.swipe.v3.design.components.toast.ToastDefaults
import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastData
import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastState
import app.featureflags.PhoenixFeatureProvider
import painters.ResourcePainters

class ComposeRtnToastLayoutChain(
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    child: NotificationStage?
) : NotificationStage(child) {

    /**
     * Compose snapshot state: reading it inside setContent subscribes the toast, so each
     * assignment in bind recomposes it. The empty-title, all-null initial data lets the first
     * composition run before any bind.
     */
    private val state = mutableStateOf(
        ToastState(
            initialData = ToastData("", null, null, null, null),
        )
    )

    override fun createView(context: Context, delegate: NotificationDelegate): View {
        val composeView = ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeTheme {
                    ToastDefaults.General(
                        state = state.value,
                        modifier = Modifier.statusBarsPadding()
                    )

                }
            }
        }
        // createView both builds and attaches the view, so the caller must not add it to the
        // parent again.
        delegate.getParentView().addView(composeView)
        return composeView
    }

    override fun bind(
        title: String?,
        body: String?,
        background: Int?,
        userPhotoResId: Int?,
        userPhotoUri: String?,
        clipToCircle: Boolean,
        bypassImageLoader: Boolean,
        delegate: NotificationDelegate,
    ) {
        // With the flag off, every notification falls through to the child, including mutual ones.
        if (phoenixFeatureProvider.isEnabled()) {
            // HCToasts used only for mutual connections
            val notification = delegate.notification
            // Only Image2 and Icon are checked, and only when causedMutual is true. For example,
            // an Image2 whose LikesConnection has causedMutual false goes to the child.
            val isLikesConnection =
                notification is RtnNotification.Image2 && notification.value.causedMutual
            val isLikesPlusConnection =
                notification is RtnNotification.Icon && notification.value.causedMutual

            if (isLikesConnection || isLikesPlusConnection) {
                view?.visibility = View.VISIBLE

                // A null title becomes "". The photo resource id, when present, is turned into a
                // painter using the parent view's context.
                val toastData = ToastData(
                    title ?: "",
                    body,
                    userPhotoUri,
                    userPhotoResId?.let {
                        ResourcePainters.fromResource(delegate.getParentView().context, it)
                    },
                    null,
                )

                // Each bind replaces the whole ToastState with showImmediately set, rather than
                // changing the old one.
                state.value = ToastState(
                    initialData = toastData,
                    showImmediately = true,
                )

                // Success is reported right away with no photo load through the delegate. The
                // return keeps the child from also binding this notification.
                delegate.onSuccess()
                return
            }
        }

        // Otherwise pass through to the next stage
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
    }
}
