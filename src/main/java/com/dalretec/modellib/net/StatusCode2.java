/*
 * Integer codes: standard HTTP statuses grouped by class, plus 0 for unknown and two values, 601
 * and 701, outside the standard ranges.
 */
package com.dalretec.modellib.net;

public class StatusCode2 {

    public static final int UNKNOWN = 0;

    public static final int CREATED = 201;
    public static final int OK = 200;
    public static final int ACCEPTED = 202;
    public static final int MULTI_STATUS = 207;
    public static final int ALREADY_REPORTED = 208;

    public static final int PERMANENT_REDIRECT = 308;
    public static final int MOVED_PERMANENTLY = 301;
    public static final int FOUND = 302;
    public static final int SEE_OTHER = 303;

    public static final int UNAUTHORIZED = 401;
    public static final int PAYMENT_REQUIRED = 402;
    public static final int FORBIDDEN = 403;

    public static final int NOT_IMPLEMENTED = 501;

    /**
     * Both lie above 599, beyond the HTTP status classes, so they cannot be mistaken for a
     * standard status.
     */
    public static final int CUSTOM_ERROR = 701;
    public static final int LOCAL_ERROR = 601;


}
