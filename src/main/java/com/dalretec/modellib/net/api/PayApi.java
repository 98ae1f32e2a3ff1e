package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.AccountInfo2;
import com.dalretec.modellib.data.model.OrderInfo;
import com.dalretec.modellib.data.model.PrepayInfo;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.QuickPayList;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 文件描述：支付相关接口
 */
public interface PayApi {

    /**
     * 获取商品列表
     *
     * @param limit  列表大小
     * @param offset 偏移量
     * @param brand 商品品牌
     * @return ProductList
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/shop.php")
    Single<ApiResponse<ProductList>> getProductList(
            @Field("limit") int limit,
            @Field("offset") int offset,
            @Field("brand") String brand
    );

    /**
     * 获取账户信息
     *
     * @param type 类型
     * @return AccountInfo2
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/myaccount.php")
    Single<ApiResponse<AccountInfo2>> getPayInit(
            @Field("type") String type
    );

    /**
     * 创建订单
     *
     * @param payid   商品 id
     * @param paytype 支付类型
     * @return OrderInfo
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/order.php")
    Single<ApiResponse<OrderInfo>> createOrder(
            @Field("productid") String payid,
            @Field("paymode") String paytype,
            @Field("quantity") int quantity,
            @Field("cardpwd") String cardpwd,
            @Field("cardno") String cardno
    );

    /**
     * 充值结果通知
     *
     * @param platform platform
     * @param data     data
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/notify.php")
    Single<ApiResponse<EmptyResponse>> createOrderNotify(
            @Field("paymode") String platform,
            @Field("receiptdata") String data
    );

    /**
     * 提现
     *
     * @param userId       用户id
     * @param type         提现类型
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/withdraw.php")
    Single<ApiResponse<EmptyResponse>> widthdraw(
            @Field("userid") String userId,
            @Field("type") String type
    );

    /**
     * 第三方支付 预支付
     *
     * @param reqHeader reqHeader
     * @param resHeader resHeader
     * @param body      body
     * @param channel   支付来源
     * @return PrepayInfo
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/web_order/prepay_request.php")
    Single<ApiResponse<PrepayInfo>> prepay(
            @Field("request_headers") String reqHeader,
            @Field("response_headers") String resHeader,
            @Field("body") String body,
            @Field("paymode") String channel
    );

    /**
     * 获取支付记录
     *
     * @param type   类型
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/history.php")
    Single<ApiResponse<EmptyResponse>> getPayHistory(
            @Field("type") String type
    );



    /**
     * The brand goes out as the form field "brand", the same field name getProductList uses for
     * its brand argument.
     */
    @FormUrlEncoded
    @POST("https://pay.chatapp.example/quicklist.php")
    Single<ApiResponse<QuickPayList>> getQuickpayList(
            @Field("brand") String brand
    );
}
