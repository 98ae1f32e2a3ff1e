package com.dalretec.modellib.net.api;

import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.ai;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicUrlApi {

    @GET
    ai<ApiResponse<EmptyResponse>> fetchByUrl(@Url String url);
}
