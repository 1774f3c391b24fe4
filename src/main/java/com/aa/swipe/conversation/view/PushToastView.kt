/*
 * Extension that lets callers pass a visibility flag straight into showing the toast.
 */
package com.aa.swipe.conversation.view

fun PushNotificationOptInSuccessToastView.showIfVisible(
    isVisible: Boolean,
) {
    // 如果是可见的再展示
    if (isVisible) {
        show()
    }
}
