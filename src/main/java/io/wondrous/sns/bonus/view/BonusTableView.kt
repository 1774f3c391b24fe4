/*
 * Fills a stretched table with one row per bonus milestone from a streamer bonus config. The table
 * layout is inflated at construction. bindConfig sets the title from the daily stream limit, then
 * appends a row for each index present in both milestone lists. Each row holds four inflated
 * cells: the diamond range, the cumulative diamond percentage, the hours range and the cumulative
 * time percentage. The last row shows only its starting values through a separate string.
 */
package io.wondrous.sns.bonus.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meetme.util.android.bindViewGroupId
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.inflateInto
import com.aa.swipe.R
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import kotlin.math.min

@Mockable
open class BonusTableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TableLayout(context, attrs) {

    /**
     * Default-locale number format, so grouping separators follow the device locale.
     */
    private val integerFormat: NumberFormat = NumberFormat.getInstance()
    /**
     * Formats fractions as percentages with up to two decimals, e.g. 0.125 as 12.5%.
     */
    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    /**
     * One params instance, width 0 and full height, passed to every cell.
     */
    private val cellLayoutParams: TableRow.LayoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.FILL_PARENT)

    private val hoursStreamedTableTitle: TextView by bindViewGroupId<BonusTableView, TextView>(this, R.id.sns_bonus_table_title_hours_streamed)

    init {
        inflateInto(R.layout.sns_streamer_bonus_table)
        background = ContextCompat.getDrawable(context, R.drawable.sns_bonus_table_bg)
        isStretchAllColumns = true
    }

    open fun bindConfig(config: SnsStreamerBonusConfig) {
        // The limit is in minutes; toHours truncates, so 150 gives 2.
        val titleText = resources.getString(R.string.sns_streamer_bonus_table_title_hours_streamed, TimeUnit.MINUTES.toHours(config.dailyStreamLimit.toLong()))
        hoursStreamedTableTitle.text = titleText

        // Rows stop at the shorter list, so extra entries in the longer one are not shown.
        val milestonesCount = min(config.diamondMilestones.size, config.timeMilestones.size)
        for (milestoneIndex in 0 until milestonesCount) {
            val diamondsCell: TextView
            val diamondsProgressCell: TextView
            val hoursCell: TextView
            val hoursProgressCell: TextView
            // Checked against the shared count, so the next index is valid in both lists.
            val hasNextDiamondValue = milestoneIndex + 1 < milestonesCount
            val nextDiamondValue: Int
            val nextHoursValue: Int
            diamondsCell = inflateCell()
            diamondsProgressCell = inflateCell()
            hoursCell = inflateCell()
            hoursProgressCell = inflateCell()
            // Sums the percentages of the milestones up to this one, divided by 100 because the
            // percent format multiplies by 100; e.g. 5 and 10 give 0.15, shown as 15%.
            diamondsProgressCell.text = percentFormat.format(config.diamondMilestones.take(milestoneIndex + 1).map { milestone -> milestone.percentage }.sum() / 100)
            hoursProgressCell.text = percentFormat.format(config.timeMilestones.take(milestoneIndex + 1).map { milestone -> milestone.percentage }.sum() / 100)

            val currentDiamondValue = config.diamondMilestones[milestoneIndex].value
            val currentHoursValue = config.timeMilestones[milestoneIndex].value
            if (hasNextDiamondValue) {
                nextDiamondValue = config.diamondMilestones[milestoneIndex + 1].value
                nextHoursValue = config.timeMilestones[milestoneIndex + 1].value

                diamondsCell.text = formatDiapason(currentDiamondValue, nextDiamondValue)
                hoursCell.text = formatHoursRange(currentHoursValue, nextHoursValue)
            } else {
                //if there is no next diamond milestone set - show only start diamond milestone
                val diamondValue = integerFormat.format(currentDiamondValue)
                diamondsCell.text = formatLastValue(diamondValue)
                hoursCell.text = formatLastValue(TimeUnit.MINUTES.toHours(currentHoursValue.toLong()).toString())
            }

            val row = TableRow(context)
            row.addView(diamondsCell, cellLayoutParams)
            row.addView(diamondsProgressCell, cellLayoutParams)
            row.addView(hoursCell, cellLayoutParams)
            row.addView(hoursProgressCell, cellLayoutParams)
            addView(row)
        }
    }

    /**
     * Shows the current value up to one below the next milestone, e.g. 1000 and 5000 become 1,000
     * and 4,999 in the range string.
     */
    private fun formatDiapason(currentValue: Int, nextValue: Int): String {
        return resources.getString(R.string.sns_streamer_bonus_table_cell_diapason_text, integerFormat.format(currentValue), integerFormat.format(nextValue - 1))
    }

    /**
     * Values are minutes. When the next milestone is exactly one hour later a single hour is
     * shown, e.g. 120 and 180 give 2; otherwise the range ends one hour before the next, e.g. 60
     * and 240 give 1 and 3.
     */
    private fun formatHoursRange(currentHoursValue: Int, nextHoursValue: Int): String {
        return if (currentHoursValue == nextHoursValue - 60) {
            TimeUnit.MINUTES.toHours(currentHoursValue.toLong()).toString()
        } else {
            resources.getString(R.string.sns_streamer_bonus_table_cell_diapason_text,
                    TimeUnit.MINUTES.toHours(currentHoursValue.toLong()).toString(),
                    TimeUnit.MINUTES.toHours(nextHoursValue.toLong() - 60).toString()
            )
        }
    }

    private fun formatLastValue(currentValue: String): String {
        return resources.getString(R.string.sns_streamer_bonus_table_cell_diapason_last_value_text, currentValue)
    }

    /**
     * Inflated without attaching; the row adds the cell afterwards with cellLayoutParams.
     */
    private fun inflateCell(): TextView = inflate(R.layout.sns_streamer_bonus_table_cell, false) as TextView

    companion object
}
