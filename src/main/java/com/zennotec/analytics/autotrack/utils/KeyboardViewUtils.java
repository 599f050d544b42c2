/*
 * Decides whether a view belongs to a keyboard by checking class names up its parent chain.
 */
package com.zennotec.analytics.autotrack.utils;

import android.view.View;
import android.view.ViewParent;

public class KeyboardViewUtils {

    /**
     * True for keys of an in-app keyboard: the view or one of its parents is a KeyboardView.
     */
    public static boolean isKeyboardView(View view) {
        View current = view;
        while (current != null) {
            // Substring match on the fully qualified class name, so any class whose name contains
            // KeyboardView counts.
            if (current.getClass().getName().contains("KeyboardView")) {
                return true;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return false;
    }
}
