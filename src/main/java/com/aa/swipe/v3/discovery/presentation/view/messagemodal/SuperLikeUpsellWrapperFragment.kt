/*
 * Shows a super-like upsell modal, built in Compose, inside a fragment. The title and description
 * are stored in the fragment arguments, and the composable falls back to string resources when
 * either is null. The like and super-like callbacks live in plain fields that newInstance sets. A
 * process-lifecycle observer removes the fragment when the app stops, and onDestroyView
 * unregisters it.
 */
package com.aa.swipe.v3.discovery.presentation.view.messagemodal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.design.components.upsell.SuperLikeModal
import com.aa.swipe.v3.design.components.upsell.galteRexUpsellContent
import app.design.tokens.DesignTokens

class SuperLikeUpsellWrapperFragment : BaseFragment() {
    override val TAG: String = "SuperLikeUpsellWrapperFragment"
    /**
     * Both callbacks are no-ops until newInstance assigns them, and the modal buttons invoke
     * whatever is stored here.
     */
    private var onLike: () -> Unit = {}
    private var onSuperLike: () -> Unit = {}

    /**
     * Read fresh from the arguments on each access, so a missing bundle or key yields null and
     * triggers the default resource text.
     */
    private val description: String?
        get() = arguments?.getString(ARG_DESCRIPTION)

    private val title: String?
        get() = arguments?.getString(ARG_TITLE)

    // Dismisses the modal once the whole app goes to the background.
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            removeSelf()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    private fun removeSelf() {
        // Guards against the process onStop or a dismiss tap arriving after removal, when
        // parentFragmentManager would throw.
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observer was already added in onAttach, and LifecycleRegistry ignores a second add
        // of the same observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment view's
            // lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeTheme {
                    val overlayColor = DesignTokens.Color.primaryOverlay.color

                    // Primary maps to super-like and secondary maps to like, while dismissal
                    // removes this fragment.
                    SuperLikeModal.galteRexUpsellContent(
                        backgroundColor = overlayColor,
                        onPrimary = onSuperLike,
                        onSecondary = onLike,
                        onDismiss = { removeSelf() },
                        title = title ?: stringResource(R.string.default_super_like_message_title),
                        description = description ?: stringResource(R.string.default_super_like_message_description)
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Once the view is gone, a later app stop no longer triggers removeSelf from this
        // observer.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"

        fun newInstance(
            onLike: () -> Unit,
            onSuperLike: () -> Unit,
            title: String?,
            description: String?
        ): SuperLikeUpsellWrapperFragment = SuperLikeUpsellWrapperFragment().also {
            it.onLike = onLike
            it.onSuperLike = onSuperLike

            // Null title or description values are stored as-is, and the getters then return null.
            it.arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DESCRIPTION to description,
            )
        }
    }
}
