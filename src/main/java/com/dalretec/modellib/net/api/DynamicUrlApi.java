/*
 * Fetches whatever full URL the caller passes at call time and keeps only the ApiResponse
 * envelope, whose payload is empty.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicUrlApi {

    @GET
    Single<ApiResponse<EmptyResponse>> fetchByUrl(@Url String url);
}
