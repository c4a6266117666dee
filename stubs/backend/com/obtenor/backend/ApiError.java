package com.obtenor.backend;

/**
 * Thrown by a handler to end a request with an error reply {code, msg}. {@link #fail} answers with
 * HTTP 200 and the code in the body (what the presenters' code switch reads); {@link #http} answers
 * with that HTTP status too (401 for a bad token: NetErrorException turns it into onError).
 */
public class ApiError extends RuntimeException {
    public final int status;
    public final int code;

    public ApiError(int status, int code, String msg) {
        super(msg);
        this.status = status;
        this.code = code;
    }

    public static ApiError fail(int code, String msg) {
        return new ApiError(200, code, msg);
    }

    public static ApiError http(int status, String msg) {
        return new ApiError(status, status, msg);
    }
}
