/*
 * Built by the queue for status 401 or 403, or thrown from a request's getHeaders or getBody.
 */
package com.privilin.hmcp.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }

    public AuthFailureError(Throwable cause) {
        super(cause);
    }
}
