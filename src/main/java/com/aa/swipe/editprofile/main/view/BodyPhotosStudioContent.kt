/*
 * Shows the NorvaRelSection and turns its events into screen launches from the edit activity.
 * Photo-edit events start BodeTelmeLixEditActivity with the two integers they carry, and URL
 * events open the address in WebViewActivity.
 */
package com.aa.swipe.editprofile.main.view

import android.content.Intent
import androidx.compose.runtime.Composable
import com.aa.swipe.bode.telmelix.profileedit.BodeTelmeLixEditActivity
import com.aa.swipe.bode.telmelix.profileedit.createCommandHandler
import com.aa.swipe.webview.WebViewActivity
import norvarel.NorvaRelSection

class BodyPhotosStudioContent(private val activity: EditUserActivity) {

    companion object {
        /**
         * Starts the screen given by BodeTelmeLixEditActivity.createIntent for this mode and
         * sub-type, launched from the edit activity.
         */
        private fun openTelmeLix(activity: EditUserActivity, mode: Int, subType: Int) {
            val intent: Intent = BodeTelmeLixEditActivity.createIntent(activity, mode, subType)
            activity.startActivity(intent)
        }

        private fun openWebView(activity: EditUserActivity, url: String) {
            // The null and three true flags are passed through unchanged to
            // WebViewActivity.newIntentWithLabel.
            activity.startActivity(WebViewActivity.newIntentWithLabel(activity, null, url, true, true, true))
        }

    }

    @Composable
    fun renderContent() {
        // createCommandHandler gets both callbacks, and the onEditPhoto lambda passes its two
        // arguments in order as mode and subType.
        NorvaRelSection(
            onEvent = createCommandHandler(
                onEditPhoto = { part, face -> openTelmeLix(activity, part, face) },
                openUrl = { url -> openWebView(activity, url) }
            )
        )
    }
}
