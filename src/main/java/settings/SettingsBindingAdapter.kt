package settings

import android.graphics.Typeface
import android.widget.TextView
import com.aa.swipe.R

/**
 * Boost and super like texts of the settings and members screens, filled from the member's
 * balances.
 */
object SettingsBindingAdapter {

    /**
     * The boost line is bold while the member has boosts left to use from the member manager.
     */
    @JvmStatic
    fun setBoostTextStyle(view: TextView, boostCount: Int, hasMemberManagerAccess: Boolean) {
        val style = if (boostCount > 0 && hasMemberManagerAccess) Typeface.BOLD else Typeface.NORMAL
        view.setTypeface(Typeface.create(view.typeface, style))
    }

    /**
     * "N Boosts" while the member holds boosts, else the plain feature name. The title reads only
     * the count; the membership and super like flags come along with it from the binding.
     */
    @JvmStatic
    fun setBoostsTitle(view: TextView, boostCount: Int, isMembershipActive: Boolean, isSuperLikeDisabled: Boolean) {
        view.text = if (boostCount > 0) {
            view.context.getString(R.string.buy_boost_dialog_option_title, boostCount)
        } else {
            view.context.getString(R.string.Boost)
        }
    }

    @JvmStatic
    fun setSuperLikeCount(view: TextView, superLikeCount: Int) {
        view.text = superLikeCount.toString()
    }
}
