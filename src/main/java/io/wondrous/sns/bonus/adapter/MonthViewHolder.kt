/*
 * Inflates one history card and fills it from a month's data: the month name, diamond counts,
 * whole streamed hours and bonus percent, colored with the card color the adapter picks. The
 * formatters are made once per holder and reused on every bind.
 */
package io.wondrous.sns.bonus.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MonthViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.sns_bonus_history_month_card, parent, false)
) {
    private val numberFormat = NumberFormat.getInstance()
    /**
     * The month is read in UTC, not the device's timezone, so the label does not move to a
     * neighbouring month near a boundary.
     */
    private val monthFormat = SimpleDateFormat("MMM", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val percentFormat = NumberFormat.getPercentInstance().apply {
        minimumFractionDigits = 0
        // Shows up to two decimals and drops trailing zeros: 0.125 is shown as 12.5% and 0.1 as
        // 10%.
        maximumFractionDigits = 2
    }
    /**
     * The !! makes construction fail at once if the inflated layout lacks this view.
     */
    private val monthText: TextView = itemView.findViewById<TextView>(R.id.sns_award_month)!!
    private val diamondsText: TextView = itemView.findViewById<TextView>(R.id.sns_award_diamonds)!!
    private val bonusDiamondsText: TextView = itemView.findViewById<TextView>(R.id.sns_award_bonus_diamonds)!!
    private val hoursText: TextView = itemView.findViewById<TextView>(R.id.sns_streamed_hours)!!
    private val bonusPercentText: TextView = itemView.findViewById<TextView>(R.id.sns_bonus_percent)!!
    private val colorSideView: View = itemView.findViewById<View>(R.id.sns_card_colored_side)!!

    fun bind(monthData: SnsStreamerBonusMonthData, cardColor: String) {
        monthText.text = monthFormat.format(monthData.awardMonth.time)
        diamondsText.text = numberFormat.format(monthData.awardDiamonds)
        bonusDiamondsText.text = itemView.context.getString(
            R.string.sns_streamer_bonus_history_award_bonus_diamonds,
            numberFormat.format(monthData.awardBonusDiamonds)
        )
        // toHours truncates, so 150 minutes is shown as 2 hours.
        hoursText.text = itemView.context.getString(
            R.string.sns_streamer_bonus_history_live_hours,
            TimeUnit.MINUTES.toHours(monthData.streamedTimeInMinutes.toLong())
        )
        // The percent formatter multiplies by 100 itself, so the stored percent is divided by 100
        // first.
        bonusPercentText.text = percentFormat.format(monthData.bonusPercent / 100)
        // parseColor throws on a malformed color string. MULTIPLY tints the existing background
        // drawable rather than replacing it.
        bonusPercentText.background.setColorFilter(Color.parseColor(cardColor), PorterDuff.Mode.MULTIPLY)
        colorSideView.setBackgroundColor(Color.parseColor(cardColor))
    }
}
