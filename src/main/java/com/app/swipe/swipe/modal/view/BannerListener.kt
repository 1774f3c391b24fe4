package com.app.swipe.swipe.modal.view

/**
 * Reports the educational modal's page views as action strings to [onAction] until released;
 * after [release] nothing is reported. No file held it; written from its caller
 * (ExistingUserEducationalModalFragment).
 */
class BannerListener(private var onAction: ((String) -> Unit)?) {

    /** Page indexes are reported one-based, e.g. page 1 as EDUCATIONAL_MODAL_PAGE_2_VIEWED. */
    fun onPageSelected(page: Int) {
        onAction?.invoke("EDUCATIONAL_MODAL_PAGE_${page + 1}_VIEWED")
    }

    fun release() {
        onAction = null
    }
}
