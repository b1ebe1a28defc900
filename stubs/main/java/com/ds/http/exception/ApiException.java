/* Stand-in for com.ds.http, an HTTP/Rx helper library that no registry serves. */
package com.ds.http.exception;

/** A failed request: its cause and, for an HTTP error, the status code (-1 otherwise). */
public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
