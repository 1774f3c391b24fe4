/*
 * Builds the boost purchase options offered to the member from the member's current balances. It
 * can first refresh member info on the main context and wait for it. Then, on the compute context,
 * it turns each offered option into a display model, swapping any single-boost option for a fixed
 * default and adding that default when none was offered. Wording and bold ranges come from a
 * BoostAvailability chosen by how many boosts the member holds, and the largest multiplier seen
 * goes into the title.
 */
package com.app.swipe.boost.domain

import android.content.Context
import android.content.res.Resources
import app.boost.BoostOptionModel
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.R
import com.aa.swipe.boost.ui.selection.BoostAvailability
import com.app.swipe.main.MemberBalanceManager
import app.boost.model.BoostOption
import com.elvodex.util.FormatUtil
import java.time.Duration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.withContext

class BoostStateProvider(
    private val context: Context,
    private val scope: CoroutineScopeProvider,
    private val memberManager: MemberBalanceManager,
) {
    /**
     * When ignoreCache is true, the refresh job is joined before balances are read. If
     * refreshMemberInfo returns null, nothing is awaited.
     */
    suspend fun loadBoostState(ignoreCache: Boolean): BoostOptions {
        return withContext(scope.computeContext) {
            if (ignoreCache) {
                withContext(scope.mainContext) {
                    memberManager.refreshMemberInfo()?.join() // wait for the member info refresh to finish
                }
            }

            val resources = context.resources
            val marketInfo = memberManager.balancesFlow.value
            val boostOptions = marketInfo.boostOptions
                .ifEmpty { DEFAULT_AGGREGATE_OPTIONS }
            val boost = marketInfo.boost
            // A balance of 0 or 1 both select ONE_BOOST.
            val boostAvailability = if (boost > 1) {
                BoostAvailability.MANY_BOOST
            } else {
                BoostAvailability.ONE_BOOST
            }
            // Starting at 1.0 means the title shows at least 1x, even when every offered option
            // has count 1.
            var maxMultiplier = 1.0f
            var hasOneBoost = false
            val options = ArrayList<BoostOptionModel>()
            for (option in boostOptions) {
                if (option.count == 1) { // use a hard-coded option instead
                    // Recording this stops a second default from being appended after the loop.
                    hasOneBoost = true
                    options.add(createDefaultOption(resources, boostAvailability))
                } else {
                    maxMultiplier = maxMultiplier.coerceAtLeast(option.multiplier)
                    val multiplier = FormatUtil.formatMultiplier(option.multiplier)
                    // For example, count 3 at multiplier 2 with many boosts gives
                    // "3-2.0-MANY_BOOST".
                    val key = "${option.count}-${option.multiplier}-${boostAvailability.name}"
                    val title = boostAvailability.optionTitle(boost, option, resources)
                    // each boost lasts 30 minutes, scaled by count and multiplier
                    val minutes = Duration.ofMillis((option.count * 1800000L * option.multiplier).toLong()).toMinutes()
                    val chestCost = boostAvailability.durationText(option, resources, minutes)
                    val metaData = boostAvailability.createBoostOptionData(chestCost, resources, minutes)
                    options.add(
                        BoostOptionModel(
                            id = key,
                            title = title,
                            subTitle = chestCost,
                            highlightBackground = option.count > 1,
                            bannerText = resources.getString(R.string.boost_multiplier_badge, multiplier),
                            consumableCount = option.count,
                            startIndexBold = metaData.first,
                            endIndexBold = metaData.second,
                        ),
                    )
                }
            }
            if (!hasOneBoost) {
                options.add(createDefaultOption(resources, boostAvailability))
            }
            BoostOptions(
                title = boostAvailability.buyBoostsTitle(resources, FormatUtil.formatMultiplier(maxMultiplier)),
                options = persistentListOf(*options.toTypedArray()),
            )
        }
    }

    /**
     * The default is one 30-minute boost with no banner and no highlight. Its id "1-1.0" has no
     * availability suffix, unlike the ids built in the loop.
     */
    private fun createDefaultOption(resource: Resources, boostAvailability: BoostAvailability): BoostOptionModel {
        val minutes = Duration.ofMillis(1800000).toMinutes()
        val chestCost = resource.getString(R.string.boost_template, minutes)

        val metaData = boostAvailability.createBoostOptionData(chestCost, resource, minutes)
        val title = resource.getString(R.string.buy_boost_dialog_one_boost_multiplier_title)
        return BoostOptionModel(
            id = "1-1.0",
            title = title,
            subTitle = chestCost,
            highlightBackground = false,
            bannerText = "",
            consumableCount = 1,
            startIndexBold = metaData.first,
            endIndexBold = metaData.second,
        )
    }

    companion object {
        /**
         * Used only when the member's balance lists no boost options.
         */
        private val DEFAULT_AGGREGATE_OPTIONS = listOf(
            BoostOption(2, 2f)
        )
    }
}
