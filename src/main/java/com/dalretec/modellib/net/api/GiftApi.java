/*
 * Declares three form-encoded gift POSTs. Each goes to an absolute URL and returns a list wrapped
 * in ApiResponse: shop gifts for a scene, one user's gifts, and the gift list for a stream room.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.Gift;
import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.modellib.data.model.ShopGift;
import com.dalretec.modellib.net.response.ApiResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftApi {

    @FormUrlEncoded
    @POST("https://gift.chatapp.example/giftshop/getGifts.php")
    Single<ApiResponse<List<ShopGift>>> getGiftsByScene(@Field("scene") String scene);


    /**
     * The user id goes out under the form field name userid.
     */
    @FormUrlEncoded
    @POST("https://gift.chatapp.example/usergift.php")
    Single<ApiResponse<List<MyGift>>> getMyGifts(@Field("userid") String uid);

    /**
     * The int passed as isBackpack is sent under the field name is_all, next to the room id in
     * streams_id.
     */
    @FormUrlEncoded
    @POST("https://gift.chatapp.example/giftshop.php")
    Single<ApiResponse<List<Gift>>> getGiftList(@Field("is_all") int isBackpack, @Field("streams_id") String streamRoomId
    );
}
