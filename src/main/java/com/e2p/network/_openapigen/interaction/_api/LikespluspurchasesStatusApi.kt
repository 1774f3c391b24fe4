package com.e2p.network._openapigen.interaction._api

/**
 * The likes-plus purchases status API. The app injects it (InteractionApiNetworkModule,
 * InteractionsService) but calls none of its endpoints.
 */
public interface LikespluspurchasesStatusApi
