/*
 * Binds a report-and-block row to the ReportBlockBinding layout by passing the item, user and view
 * model to the generated setters. Any behaviour is defined in the layout and the view model.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.ReportBlockItem
import com.aa.swipe.databinding.ReportBlockBinding
import com.aa.swipe.model.User
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class ShareReportBlockViewHolder(
    private val itemShareReportBlockBinding: ReportBlockBinding
) : RecyclerView.ViewHolder(itemShareReportBlockBinding.root) {
    /**
     * Only sets the three binding variables.
     */
    fun bind(reportBlockItem: ReportBlockItem, user: User, viewModel: SwiperViewModel) {
        itemShareReportBlockBinding.setReportBlockItem(reportBlockItem)
        itemShareReportBlockBinding.setUser(user)
        itemShareReportBlockBinding.setViewModel(viewModel)
    }
}
