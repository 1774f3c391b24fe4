/*
 * Shows a one-view list header titled from a string resource; the title is formatted with the fans
 * name when one is given, and shown plain when the name is null or empty. The choice is made once,
 * when the view holder is created.
 */
package io.wondrous.sns.ui.adapters

import android.view.ViewGroup
import androidx.annotation.StringRes
import header.HeaderAdapter
import io.wondrous.sns.ui.GiftersTitleTextView
import com.aa.swipe.R

class FansNameHeaderAdapter(
    @StringRes val fansHeaderTitleRes: Int,
    val fansHeaderName: String?
) : HeaderAdapter<GiftersTitleTextView>(R.layout.sns_fans_name_header) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderAdapter.ViewHolder<GiftersTitleTextView> {
        return super.onCreateViewHolder(parent, viewType).apply {
            if (!fansHeaderName.isNullOrEmpty()) {
                view.setFormattedText(fansHeaderTitleRes, fansHeaderName)
            } else {
                view.setText(fansHeaderTitleRes)
            }
        }
    }
}
