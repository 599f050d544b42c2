/*
 * Built by the queue from a SocketTimeoutException raised while connecting or reading.
 */
package com.privilin.hmcp.volley;

public class TimeoutError extends VolleyError {
    public TimeoutError() {
    }

    public TimeoutError(NetworkResponse response) {
        super(response);
    }

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
