/*
 * Binds a report-and-block row to the SwiperReportBlockBinding layout by handing the item, user
 * and view model to data binding. What the row shows and does is defined by that layout and the
 * view model.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.ReportBlockItem
import com.aa.swipe.databinding.SwiperReportBlockBinding
import com.aa.swipe.model.User
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class ShareReportBlockTwoViewHolder(
    private val itemShareReportBlockLayoutTwoBinding: SwiperReportBlockBinding
) : RecyclerView.ViewHolder(itemShareReportBlockLayoutTwoBinding.root) {
    /**
     * Assigns the three binding variables and does nothing else.
     */
    fun bind(reportBlockItem: ReportBlockItem, user: User, viewModel: SwiperViewModel) {
        itemShareReportBlockLayoutTwoBinding.reportBlockItem = reportBlockItem
        itemShareReportBlockLayoutTwoBinding.user = user
        itemShareReportBlockLayoutTwoBinding.viewModel = viewModel
    }
}
