/*
 * Wraps any IOException except a socket timeout, including a URL refused by the rewriter.
 */
package com.privilin.hmcp.volley;

public class NoConnectionError extends VolleyError {
    public NoConnectionError() {
    }

    public NoConnectionError(NetworkResponse response) {
        super(response);
    }

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
