package io.wondrous.sns.nextdate.viewer

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.aa.swipe.R

/**
 * The viewer's skip-the-line dialogs (written from their caller, ViewerNextDateHelper.showSkipLineDialog): their texts,
 * -1 where a dialog has none, the tag they show under and the request code their result comes back with.
 */
enum class SkipLineDialogType(
    val tag: String,
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveBtn: Int,
    @StringRes val negativeBtn: Int,
    @StringRes val neutralBtn: Int,
    @StringRes val hint: Int,
    val showCancelBtn: Boolean,
    @StyleRes val themeStyle: Int,
    @IdRes val requestCodeId: Int = R.id.sns_request_nd_skip_line_dialog
) {
    SKIP_LINE("skip_line_dialog", R.string.sns_next_date_skip_line_title, R.string.sns_next_date_skip_line_message,
        R.string.sns_next_date_skip_line_btn, -1, -1, -1, true, R.style.Sns_ModalDialogTheme_NextDate_LeaveLine),
    SKIP_OR_LEAVE_LINE("skip_or_leave_line_dialog", R.string.sns_next_date_skip_line_title, R.string.sns_next_date_skip_line_message,
        R.string.sns_next_date_skip_line_btn, -1, R.string.sns_next_date_leave_line_btn, -1, true, R.style.Sns_ModalDialogTheme_NextDate_LeaveLine),
    SKIP_LINE_CANCELED("skip_line_canceled_dialog", R.string.sns_next_date_skip_line_title, R.string.sns_next_date_skip_line_message,
        R.string.sns_next_date_skip_line_btn, -1, -1, -1, false, R.style.Sns_ModalDialogTheme_NextDate_LeaveLine)
}

/** A skip-line dialog to show, with the queue it offers to skip in. */
data class SkipLineDialogData(val dialogType: SkipLineDialogType, val queueInfo: io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo)
