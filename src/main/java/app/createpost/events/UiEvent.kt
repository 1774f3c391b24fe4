/*
 * Defines the commands a create-post flow emits as MviCommand subclasses: a created post's id, a
 * toast given by id or text with optional args, showing guidelines, or closing.
 */
package app.createpost.events

import com.aa.swipe.mvi.vm.MviCommand

sealed class UiEvent : MviCommand() {
    data class PostCreated(val postId: Long) : UiEvent()
    data class ShowToast(
        val messageId: Int? = null,
        val message: String? = null,
        val args: List<Any>? = null
    ) : UiEvent()
    data object ShowGuidelines : UiEvent()
    data object CloseCreatePost : UiEvent()
}
