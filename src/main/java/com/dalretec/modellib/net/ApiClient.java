/*
 * Builds one shared Retrofit instance in a static initializer and hands out service proxies from
 * it. Requests pass through HeaderInterceptor, which adds headers, rewrites the host and decodes
 * the body. The Gson converter then unwraps the ApiResponse envelope with a custom deserializer
 * that parses through a second, plain Gson. All setup runs once at class load, so createService
 * needs no prior call.
 */
package com.dalretec.modellib.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.pingan.baselibs.utils.NetworkInterceptorUtil;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;
import com.dalretec.modellib.net.model.TypeChecker;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String BASE_URL = "https://\u6a21\u5757\u540d.initapi.example/init.php/";

    private static final Retrofit retrofit;

    //解析响应内容用的普通 Gson，未注册 ApiResponse 的反序列化器
    private static final Gson gson = new Gson();

    static {

        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .dispatcher(new Dispatcher(Executors.newScheduledThreadPool(3)))
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(
                        new HttpLoggingInterceptor()
                                .setLevel(HttpLoggingInterceptor.Level.NONE)
                );
        //可选的网络拦截器
        Interceptor networkInterceptor = NetworkInterceptorUtil.getInterceptor();
        if (networkInterceptor != null) {
            clientBuilder.addNetworkInterceptor(networkInterceptor);
        }

        final OkHttpClient client = clientBuilder.build();

        Gson responseGson = new GsonBuilder().registerTypeAdapter(
                ApiResponse.class, new JsonDeserializer<ApiResponse>() {
                    @Override
                    public ApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

                        // typeOfT must be parameterized, as in ApiResponse<User>. clazz is the raw
                        // class of its type argument, so ApiResponse<List<User>> yields List.
                        ParameterizedType pType = (ParameterizedType) typeOfT;

                        Type type = pType.getActualTypeArguments()[0];
                        Class clazz = (Class) (type instanceof Class ? type : ((ParameterizedType) type).getRawType());

                        //打印response 原始内容
                        com.elvishew.xlog.XLog.d(json);

                        ApiResponse apiResponse = null;
                        // Other types read the envelope first, then fill data in one of three
                        // ways. It gets the shared EmptyResponse, or the whole JSON when data is
                        // missing or clazz is a root data type, or else the data member. For
                        // example, {"code":0,"data":{"id":1}} builds clazz from {"id":1}.
                        if (clazz != List.class && !TypeChecker.isRawResponseType(clazz)) {
                            apiResponse = gson.fromJson(json, ApiResponse.class);
                            if (clazz == EmptyResponse.class) {
                                apiResponse.data = EmptyResponse.getInstance();
                            } else if (apiResponse.data == null || TypeChecker.isRootDataType(clazz)) {
                                apiResponse.data = gson.fromJson(json, clazz);
                            } else {
                                apiResponse.data = gson.fromJson(json.getAsJsonObject().get("data"), clazz);
                            }
                            return apiResponse;
                        }
                        // Lists and raw response types are parsed in one step with the full type,
                        // which keeps their element types. The plain gson is used here because
                        // responseGson would call this deserializer again.
                        apiResponse = gson.fromJson(json, typeOfT);
                        return apiResponse;
                    }
                }
        ).create();
        retrofit = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(new CallErrorHandler())
                .addConverterFactory(GsonConverterFactory.create(responseGson))
                .build();
    }

    public static <S> S createService(Class<S> clazz) {
        return retrofit.create(clazz);
    }


}
