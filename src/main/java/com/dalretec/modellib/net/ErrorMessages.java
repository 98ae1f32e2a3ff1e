/*
 * Maps a failure from a network call to a Chinese user-facing message. It chooses by exception
 * type and, for host, handshake and timeout errors, also by whether the device has a connection.
 * Every branch overwrites the starting value, and the final else covers any type not named.
 */
package com.dalretec.modellib.net;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.utils.NetworkUtil;
import com.dalretec.modellib.util.ToastHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

public class ErrorMessages {

    /**
     * The messages mean, in order: network unavailable, server unreachable, timeout, parse failure
     * and unknown error.
     */
    public static final String NETWORK_ERROR_MSG = "网络连接异常，请检查您的网络状态";
    public static final String SERVER_ERROR_MSG = "服务器访问异常";
    public static final String TIMEOUT_MSG = "网络连接超时，请检查您的网络状态，稍后重试";
    public static final String PARSE_ERROR_MSG = "数据解析失败";
    public static final String UNKNOWN_ERROR_MSG = "未知异常,请稍后重试";


    public static String getErrorMessage(Throwable throwable) {
        String msg = NETWORK_ERROR_MSG;
        // Empty-stream and cancellation errors yield an empty string rather than a message.
        if (throwable instanceof NoSuchElementException || throwable instanceof CancellationException) {
            msg = "";
        } else if (throwable instanceof MalformedJsonException || throwable instanceof JsonSyntaxException) {
            msg = PARSE_ERROR_MSG;
        } else if (throwable instanceof ApiError) {
            msg = ((ApiError) throwable).getErrorMsg();
        } else if (throwable instanceof ConnectException) {
            //网络异常
            msg = NETWORK_ERROR_MSG;
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof SSLHandshakeException
                || throwable instanceof SocketTimeoutException) {
            // When the device is offline, a failed lookup, handshake or timeout is reported as
            // lost network. Only with a connection does it count as a timeout or server fault, and
            // only then is ToastHelper notified.
            boolean connected = NetworkUtil.isNetworkAvailable(BaseApp.getContext());
            if (!connected) {
                //网络不可用
                msg = NETWORK_ERROR_MSG;
            } else {
                //网络已连接
                if (throwable instanceof SocketTimeoutException) {
                    msg = TIMEOUT_MSG;
                } else {
                    msg = SERVER_ERROR_MSG;
                }
                ToastHelper.getInstance().onServerUnreachable();
            }
        } else {
            msg = UNKNOWN_ERROR_MSG;
        }
        return msg;
    }

}
