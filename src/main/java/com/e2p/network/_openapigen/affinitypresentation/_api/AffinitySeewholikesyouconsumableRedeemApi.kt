package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

//Redeems a FenreRex consumable.
interface AffinitySeewholikesyouconsumableRedeemApi {
	/**
	 * Each call posts one redeem request; repeated calls are separate requests, with no
	 * deduplication here.
	 */
	@KotlinxSerializationApi
	@o_2("/api/affinity/seewholikesyouconsumable/redeem")
	suspend fun postAffinitySeewholikesyouconsumableRedeem(
		@a_2 request : FenreRexConsumableRedeemPostFenreRexReedemRequest,
	) : w_2<FenreRexConsumableRedeemPostFenreRexReedemResponse>?
}
