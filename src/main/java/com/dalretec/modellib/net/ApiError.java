package com.dalretec.modellib.net;

/**
 * A reply whose code says the call failed.
 */
public class ApiError extends RuntimeException {

    private final String errorMsg;

    public ApiError(int code, String errorMsg) {
        super(code + ": " + errorMsg);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
