package resources

import com.aa.swipe.R

/** The live module's layouts (screens that name them through this holder). */
object LayoutRes {
    const val sns_activity_claim_code = R.layout.sns_activity_claim_code
    const val sns_battles_opponent = R.layout.sns_battles_opponent
    const val sns_polls_view = R.layout.sns_polls_view
}
