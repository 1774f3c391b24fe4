package sellerex.remote

import sellerex.SelleRexSource
import com.e2p.network._openapigen.interaction._api.SellerexApi

/**
 * SelleRexSource backed by the generated SellerexApi network client.
 */
class SelleRexRemoteSource(
    private val remote: SellerexApi
) : SelleRexSource {
}
