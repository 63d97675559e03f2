/*
 * Helpers for Robolectric screen tests. startBackend brings up the stub backend and points the
 * app's settings at it. waitFor and click drive the main looper, nextStarted and open follow the
 * activities the app starts, and texts and withText search view trees. A test calls startBackend
 * first, then opens screens and steps through them with these waits.
 */
package com.velrarex.wallet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrarex.stubs.backend.BackendServer;

import org.robolectric.Robolectric;
import org.velrarex.net.SpAPI;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the backend stand-in, waiting for the app's threads, the next screen. */
public final class Screens {
    private Screens() {
    }

    /** Starts the backend stand-in on a free loopback port and points the app at it (and its sign socket). */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer();
        // Port 0 lets the system pick a free port; start's result is what pointApp writes into the
        // app.
        BackendServer.pointApp(RuntimeEnvironment.getApplication(), server.start(0));
        // The socket URL is set separately, so the app's sign socket also reaches the stub server.
        SpAPI.THIS.setSocketUrl(server.getSocketUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (work on io threads takes real time). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds of wall time, failing the test.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // idle runs the main-thread tasks already queued, including results posted back from
            // io threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Sleeping gives background threads real time. An interrupt restores the flag, and
                // the loop keeps going until the deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** Clicks a view and runs the main looper, which lets ButterKnife's debounce take the next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that the app started, waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent. getNextStartedActivity removes
        // what it returns, so each started intent is returned only once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity of an intent that the app started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> clazz = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Invisible and gone subtrees are skipped entirely.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are left out; children are visited depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text view under a view that shows text, or null. */
    public static View withText(View view, String text) {
        // Returns the first match depth-first and, unlike texts, ignores visibility.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
