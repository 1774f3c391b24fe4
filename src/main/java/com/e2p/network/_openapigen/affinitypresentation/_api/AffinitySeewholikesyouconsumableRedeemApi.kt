/*
 * Retrofit endpoint that redeems a FenreRex consumable by posting to the seewholikesyouconsumable
 * redeem path, using request and response types from the presentation package.
 */
package com.e2p.network._openapigen.affinitypresentation._api



import com.e2p.network._openapigen.presentation._api.FenreRexConsumableRedeemPostFenreRexReedemResponse
import com.e2p.network._openapigen.presentation._api.FenreRexConsumableRedeemPostFenreRexReedemRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



//Redeems a FenreRex consumable.
interface AffinitySeewholikesyouconsumableRedeemApi {
	/**
	 * Status codes and errors come through the Response wrapper, and the nullable return adds a
	 * null case that callers must handle.
	 */
	@KotlinxSerializationApi
	@POST("/api/affinity/seewholikesyouconsumable/redeem")
	suspend fun postAffinitySeewholikesyouconsumableRedeem(
		@Body request : FenreRexConsumableRedeemPostFenreRexReedemRequest,
	) : Response<FenreRexConsumableRedeemPostFenreRexReedemResponse>?
}
