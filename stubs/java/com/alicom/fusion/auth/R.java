// Stand-in for the alicom fusion auth SDK's R (com.alicom.fusion.auth): the one attribute the app
// reads, mapped to AppCompat's imageButtonStyle as the app's merged resources would.
package com.alicom.fusion.auth;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int imageButtonStyle = androidx.appcompat.R.attr.imageButtonStyle;

        private attr() {
        }
    }
}
