package com.dalretec.modellib.net;

/**
 * A reply whose code says the call failed.
 */
public class ApiError extends RuntimeException {

    private final int code;
    private final String errorMsg;

    public ApiError(int code, String errorMsg) {
        super(code + ": " + errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
