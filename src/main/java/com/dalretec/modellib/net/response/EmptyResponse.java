package com.dalretec.modellib.net.response;

/**
 * The data of a reply that carries none.
 */
public class EmptyResponse {

    private static final EmptyResponse INSTANCE = new EmptyResponse();

    public static EmptyResponse getInstance() {
        return INSTANCE;
    }
}
