/*
 * Either loading with a default blank page, or loaded with a given page.
 */
package com.aa.swipe.user.model

sealed class UserInformationPageState(
    val currentPage: UserInformationPage = UserInformationPage()
) {
    class Loading : UserInformationPageState()
    class PageLoaded(
        page: UserInformationPage
    ) : UserInformationPageState(
        page
    )
}
