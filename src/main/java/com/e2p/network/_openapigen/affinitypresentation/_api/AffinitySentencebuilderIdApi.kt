package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.s_2

interface AffinitySentencebuilderIdApi {
	/**
	 * The path placeholder name must stay in step with the s_2 argument name.
	 */
	@KotlinxSerializationApi
	@f_2("/api/affinity/sentencebuilder/{id}")
	suspend fun getAffinitySentencebuilderId(
		@s_2("id") id : Int,
	) : w_2<SentenceBuilderSentenceBuilderConfigGetResponse>?
}
