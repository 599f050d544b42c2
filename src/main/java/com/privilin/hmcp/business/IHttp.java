/*
 * Abstract HTTP layer: post and get take a RequestWrapper and report through OnResponseListener,
 * while download takes a DownloadFileInfo with its own listener type.
 */
package com.privilin.hmcp.business;

public interface IHttp {
    void post(RequestWrapper requestWrapper, OnResponseListener responseListener);

    void get(RequestWrapper requestWrapper, OnResponseListener responseListener);

    void download(DownloadFileInfo info, DownloadResponseListener responseListener);

    void clear();

    interface OnResponseListener<T> {
        void onSuccess(T response);

        /**
         * @param httpCode HTTP status, -1 when no answer came
         * @param type     one of the HttpVolleyImpl ERROR_* codes
         */
        void onError(int httpCode, int type, String msg);
    }

    /**
     * Immutable once built: the only constructor is private and copies the Builder's field values,
     * so instances come from Builder.build() alone and later Builder calls leave them unchanged.
     */
    class RequestWrapper<T> {
        private final String url;
        private final T params;
        private final String requestTag;
        /**
         * Typed Object, so any retry policy object can be carried through. Fields that were never
         * set on the Builder stay null.
         */
        private final Object retryPolicy;
        /**
         * The per-tag queuing rule, for example RequestDiscardPolicy; null when none was set.
         */
        private final IRequestPolicy requestPolicy;

        private RequestWrapper(Builder<T> builder) {
            url = builder.url;
            params = builder.params;
            requestTag = builder.requestTag;
            retryPolicy = builder.retryPolicy;
            requestPolicy = builder.requestPolicy;
        }

        public String getUrl() {
            return url;
        }

        public T getParams() {
            return params;
        }

        public String getRequestTag() {
            return requestTag;
        }

        public Object getRetryPolicy() {
            return retryPolicy;
        }

        public IRequestPolicy getRequestPolicy() {
            return requestPolicy;
        }

        /**
         * Setters return the builder for chaining. build() may be called more than once, and each
         * call gives a new wrapper holding the values set so far.
         */
        public static class Builder<T> {
            private String url;
            private T params;
            private String requestTag;
            private Object retryPolicy;
            private IRequestPolicy requestPolicy;

            public Builder<T> url(String url) {
                this.url = url;
                return this;
            }

            public Builder<T> params(T params) {
                this.params = params;
                return this;
            }

            public Builder<T> requestTag(String requestTag) {
                this.requestTag = requestTag;
                return this;
            }

            public Builder<T> retryPolicy(Object retryPolicy) {
                this.retryPolicy = retryPolicy;
                return this;
            }

            public Builder<T> requestPolicy(IRequestPolicy requestPolicy) {
                this.requestPolicy = requestPolicy;
                return this;
            }

            public RequestWrapper<T> build() {
                return new RequestWrapper<>(this);
            }
        }
    }
}
