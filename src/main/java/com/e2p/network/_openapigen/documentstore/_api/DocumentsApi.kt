/*
 * Declares suspending Retrofit calls that list, create, update and delete documents, all on the
 * /documents path and told apart only by HTTP method. Each returns a Response, so status and error
 * handling stay with the caller.
 */
package com.e2p.network._openapigen.documentstore._api

import com.e2p.network._openapigen.documentstore._enum.DocumentType
import com.e2p.network._openapigen.documentstore._enum.MatchContractsDomainPlatformCodes
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * PUT and DELETE pick the document through the id query parameter rather than the path.
 */
public interface DocumentsApi {
  /**
   * Null arguments are left out of the query string, and each element of name becomes its own Name
   * parameter.
   */
  @KotlinxSerializationApi
  @GET("/documents")
  public suspend fun getDocuments(
    @Query("DocumentType") documentType: DocumentType? = null,
    @Query("PlatformId") platformId: MatchContractsDomainPlatformCodes? = null,
    @Query("Name") name: List<String>? = null,
    @Query("MaxResults") maxResults: Int? = null,
  ): Response<DocumentsCollectionResponse>?

  @KotlinxSerializationApi
  @POST("/documents")
  public suspend fun postDocuments(@Body
      request: DocumentsPostRequest): Response<DocumentsPostResponse>?

  @KotlinxSerializationApi
  @PUT("/documents")
  public suspend fun putDocuments(
    @Query("id") id: String? = null,
    @Body
    request: DocumentsPutRequest,
  ): Response<DocumentsPutResponse>?

  @KotlinxSerializationApi
  @DELETE("/documents")
  public suspend fun deleteDocuments(@Query("id") id: String? = null): Response<Unit>?
}
