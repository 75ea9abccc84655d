/*
 * Retrofit interface for news and static page endpoints. Each call returns a Deferred wrapping the
 * full Response, so callers await it and check the status and body themselves.
 */
package com.quatefen.solarapp.android.network

import com.quatefen.solarapp.android.network.model.StaticPage
import com.quatefen.solarapp.android.network.model.request.GetNewsRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface QuatefenApi {

    @GET("/api/v1/posts/")
    fun getNews(): Deferred<Response<List<StaticPage>>>

    /**
     * Same path as the GET overload, but posts a GetNewsRequest body.
     */
    @POST("/api/v1/posts/")
    fun getNews(@Body requestBody: GetNewsRequest): Deferred<Response<List<StaticPage>>>

    /**
     * id and locale fill the two path segments.
     */
    @GET("/api/v1/static/{id}/{locale}")
    fun getStaticPageAsync(
        @Path("id") id: String,
        @Path("locale") locale: String
    ): Deferred<Response<StaticPage>>

}
