package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.MemberInfo

/**
 * Fetches the member's balances (boosts, pending likes, subscription level); MemberManager
 * replaces its balances with the answer.
 */
class BalancesRequest : DataRequest<MemberInfo>() {
    override fun getModelClass(): Class<MemberInfo> = MemberInfo::class.java
}
