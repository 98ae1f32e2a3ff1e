/*
 * Retrofit converter factory that wraps whichever body converter comes after it, so it must be
 * registered before the factory that parses JSON.
 */
package com.dalretec.modellib.net;

import com.dalretec.modellib.net.response.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads each reply with the next converter and turns one whose code is not a success
 * (StatusCode2.OK to ALREADY_REPORTED) into an ApiError.
 */
public class CallErrorHandler extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Skips this factory and asks Retrofit for the next one able to read the type; the actual
        // parsing is left entirely to it.
        final Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws java.io.IOException {
                Object value = next.convert(body);
                // Replies not parsed as an ApiResponse are returned without any code check.
                if (value instanceof ApiResponse) {
                    ApiResponse response = (ApiResponse) value;
                    // Both bounds are inclusive, so a code equal to OK or ALREADY_REPORTED passes
                    // and anything outside that range throws.
                    if (response.code < StatusCode2.OK || response.code > StatusCode2.ALREADY_REPORTED) {
                        // ApiError is unchecked, so it leaves convert undeclared and fails the
                        // call; NextSubscriber then turns it into a message.
                        throw new ApiError(response.code, response.msg);
                    }
                }
                return value;
            }
        };
    }
}
