/*
 * Wraps a failure to turn a successful body into a result, as JsonObjectRequest does.
 */
package com.privilin.hmcp.volley;

public class ParseError extends VolleyError {
    public ParseError() {
    }

    public ParseError(NetworkResponse response) {
        super(response);
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
