package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface AffinityStickersconfigApi {
	/**
	 * Takes no arguments; the return type is nullable, so callers must handle null.
	 */
	@KotlinxSerializationApi
	@f_2("/api/affinity/stickersconfig")
	suspend fun getAffinityStickersconfig() : w_2<SiteStickersConfiguration>?
}
