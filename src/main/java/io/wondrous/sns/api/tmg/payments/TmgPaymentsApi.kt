/*
 * Retrofit declarations for the web payments service: reading the paged product catalog, placing
 * and recovering sale orders, and authorizing an order or removing that authorization. Order calls
 * put a product or provider type plus an order id in the path. The catalog is paged by limit and
 * cursor. Request and response bodies come from the model package.
 */
package io.wondrous.sns.api.tmg.payments

import io.wondrous.sns.api.tmg.payments.model.TmgOrderAuthorizationRequest
import io.wondrous.sns.api.tmg.payments.model.TmgOrderAuthorizationResponse
import io.wondrous.sns.api.tmg.payments.model.TmgProduct
import io.wondrous.sns.api.tmg.payments.model.TmgProductResponse
import io.wondrous.sns.api.tmg.payments.model.TmgRecoverOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderRequestLegacy
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgPaymentsApi {

    /**
     * Calls keep compiling with a warning; this legacy body produces no response data, unlike the
     * overload below.
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Will be removed in favor of submit order that accepts a TmgSaleOrderRequest",
        replaceWith = ReplaceWith(
            "submitOrder(productType: String, orderId: String, orderBody: TmgSaleOrderRequest)",
            "io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderRequest"
        )
    )
    @PUT("web-payments/sale/{productType}/orders/{orderId}")
    fun submitOrder(
        @Path("productType") productType: String,
        @Path("orderId") orderId: String,
        @Body orderBody: TmgSaleOrderRequestLegacy
    ): Completable

    /**
     * Same path as the legacy overload, and Kotlin picks between the two by body type; this one
     * decodes the reply into a TmgSaleOrderResponse.
     */
    @PUT("web-payments/sale/{productType}/orders/{orderId}")
    fun submitOrder(
        @Path("productType") productType: String,
        @Path("orderId") orderId: String,
        @Body orderBody: TmgSaleOrderRequest
    ): Single<TmgSaleOrderResponse>

    /**
     * Posts to the product type's recover endpoint and returns the same response type as
     * submitOrder.
     */
    @POST("web-payments/sale/{productType}/recover")
    fun recoverOrder(
        @Path("productType") productType: String,
        @Body orderBody: TmgRecoverOrderRequest
    ): Single<TmgSaleOrderResponse>

    /**
     * limit and cursor are sent as query parameters; cursor is a non-null String, so every call
     * must pass a value.
     */
    @GET("web-payments/purchase/{type}/catalog")
    fun getPaymentCatalog(
        @Path("type") type: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String
    ): Flowable<TmgProductResponse>

    /**
     * Fetches a single product by id, decoded into TmgProduct.
     */
    @GET("web-payments/catalog/{productId}")
    fun getPaymentProduct(@Path("productId") productId: String): Single<TmgProduct>

    /**
     * The authorization is addressed by provider type and order id, with the product id in the
     * body; deauthorizeOrder sends DELETE to the same path with no body.
     */
    @PUT("web-payments/sale/{providerType}/authorizations/{orderId}")
    fun authorizeOrder(
        @Path("providerType") providerType: String,
        @Path("orderId") orderId: String,
        @Body orderBody: TmgOrderAuthorizationRequest
    ): Single<TmgOrderAuthorizationResponse>

    @DELETE("web-payments/sale/{providerType}/authorizations/{orderId}")
    fun deauthorizeOrder(
        @Path("providerType") providerType: String,
        @Path("orderId") orderId: String
    ): Completable
}
