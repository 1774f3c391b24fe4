/*
 * Binds a list section's header row: a count label with a singular or plural word, an upgrade
 * prompt, and a Compose view whose content the caller supplies. Views are looked up on first use
 * and cached, and every show or hide choice comes from flags passed into the bind methods.
 */
package app.member.connection

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

class SwlyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Each lookup uses !!, so a layout missing the id throws on first access instead of
         * returning null.
         */
        fun findSwlyCountText(view: View) = view.findViewById<TextView>(R.id.swly_count_txt)!!

        fun findUpgradeText(view: View) = view.findViewById<TextView>(R.id.upgrade_text)!!

        fun findSwlyCardListCompose(view: View) = view.findViewById<ComposeView>(R.id.swly_card_list_compose)!!
    }

    val swlyCountText: TextView by lazy { findSwlyCountText(itemView) }
    val upgradeText: TextView by lazy { findUpgradeText(itemView) }
    val swlyCardListCompose: ComposeView by lazy { findSwlyCardListCompose(itemView) }

    // String resource ids of the count label
    private val singularRes = 2131954155
    private val pluralRes = 2131954154

    fun getCountLabel(count: Int): String {
        // Only counts above one take the plural label; 1, 0 and negatives all take the singular
        // one.
        val resolvedRes = if (count > 1) pluralRes else singularRes
        return itemView.context.getString(resolvedRes)
    }

    fun bindSwlyCardList(firstUpBinder: (ComposeView) -> Unit) {
        firstUpBinder(swlyCardListCompose)
        swlyCardListCompose.invalidate()
    }

    fun setSwlyCardListVisible(isVisible: Boolean) {
        swlyCardListCompose.visibility = if (isVisible) View.VISIBLE else View.GONE
        swlyCardListCompose.invalidate()
    }

    @SuppressLint("SetTextI18n")
    fun bindCountText(
        count: Int,
        isFirstUpSectionEnabled: Boolean,
        isAllCategory: Boolean,
        isShowingRedesignedEliteCta: Boolean,
        isPaidMember: Boolean,
    ) {
        // At zero or below nothing is touched, so the text and visibility keep whatever an earlier
        // bind set.
        if (count > 0) {
            swlyCountText.visibility =
                if (isAllCategory && (isFirstUpSectionEnabled || isShowingRedesignedEliteCta) && !isPaidMember) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            swlyCountText.text = "$count ${getCountLabel(count)}"
            swlyCountText.invalidate()
        }
    }

    fun bindUpgradeText(
        isElite: Boolean,
        isSwlyRedesignBannerEnabled: Boolean,
    ) {
        upgradeText.visibility = if (isElite || isSwlyRedesignBannerEnabled) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
