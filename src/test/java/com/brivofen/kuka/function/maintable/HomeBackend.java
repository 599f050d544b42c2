/*
 * Gives the home and browse tests StartSupport's shared backend and helpers, plus a counter that
 * makes each signIn log in a different phone number. It also has view-tree walkers that measure
 * and lay out every RecyclerView under a root at a fixed 1080 by 1920, so list rows exist before
 * texts or pictures are read. showsText and showsPicture lay lists out themselves. count only
 * reads the adapter and needs no layout. All of them expect an activity that has already been set
 * up.
 */
package com.brivofen.kuka.function.maintable;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.StartSupport;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The home/browse tests' use of StartSupport (the run's one backend stand-in): a fresh signed-in
 * user per test, and texts of lists that have not been laid out yet.
 */
final class HomeBackend {
    /**
     * Static and never reset, so the numbers keep climbing across every test in the same JVM; the
     * suffix stays four digits only up to 9999.
     */
    private static int nextPhone = 0;

    private HomeBackend() {
    }

    static BackendServer server() {
        return StartSupport.backend();
    }

    /** Logs a new phone number in and stores token and user id as the login screen does. */
    static String signIn() throws IOException {
        // Touches the backend before the login call; the returned server is discarded.
        server();
        // Post-increment: the first call formats 0 as the suffix 0000 and the next one 0001, so no
        // two sign-ins in a run share a number.
        return StartSupport.signIn("1370000" + String.format("%04d", nextPhone++));
    }

    static JsonObject call(String method, String path, String token, String body) throws IOException {
        return StartSupport.call(method, path, token, body);
    }

    static void waitUntil(BooleanSupplier condition) {
        StartSupport.waitUntil("the app (last toast: " + StartSupport.lastToast() + ")", condition);
    }

    /** The next started activity of this class (others before it are skipped; null class: any), or null. */
    static Intent nextStarted(Activity a, Class<?> cls) {
        return StartSupport.nextStarted(a, cls);
    }

    /** Rows of the list with this id, or -1 before it has an adapter. */
    static int count(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // -1 keeps "no adapter yet" apart from a ready but empty list (0), so a wait on > 0 or ==
        // 1 keeps polling while the adapter is missing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The list, laid out so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        layOutLists(list);
        return list;
    }

    /** Whether the window shows this text, list rows included (lists are laid out first). */
    static boolean showsText(View root, String text) {
        layOutLists(root);
        return StartSupport.texts(root).contains(text);
    }

    /** Whether a picture has arrived in one of the image views under root (lists are laid out first). */
    static boolean showsPicture(View root) {
        layOutLists(root);
        // An ImageView without a drawable counts as empty; the search stops at the first ImageView
        // that has one.
        if (root instanceof ImageView) return ((ImageView) root).getDrawable() != null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsPicture(((ViewGroup) root).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static void layOutLists(View v) {
        if (v instanceof RecyclerView) {
            // An EXACTLY size gives the list an area to fill, so it creates and binds enough child
            // rows for getChildAt and text scans to find; rows beyond that area are not created.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        // Recursion runs after the layout above, so lists nested inside rows that were just
        // created are laid out too.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOutLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
