/*
 * Built by the queue for any status outside 200-299 other than 401 and 403.
 */
package com.privilin.hmcp.volley;

public class ServerError extends VolleyError {
    public ServerError() {
    }

    public ServerError(NetworkResponse response) {
        super(response);
    }

    public ServerError(Throwable cause) {
        super(cause);
    }
}
