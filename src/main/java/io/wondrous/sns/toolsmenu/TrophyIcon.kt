/*
 * Closed set of trophy icons, each carrying the drawable that TopFanView.setTopGifterTrophy puts
 * on its decoration view.
 */
package io.wondrous.sns.toolsmenu

import androidx.annotation.DrawableRes
import com.aa.swipe.R

sealed class TrophyIcon(@DrawableRes val drawable: Int) {
    object Gold: TrophyIcon(R.drawable.sns_ic_top_gold_cup)
    object Silver: TrophyIcon(R.drawable.sns_ic_top_silver_cup)
    object Bronze: TrophyIcon(R.drawable.sns_ic_top_bronze_cup)
}
