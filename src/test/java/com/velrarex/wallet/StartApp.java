/*
 * The one test method starts a stub node and the stub backend, then registers the node as the main
 * chain's only full node so the splash screen picks it up. It then follows finishing activities
 * until one stays open and prints that screen's texts and the node setting. The finally block
 * stops both servers even when a step fails.
 */
package com.velrarex.wallet;

import android.app.Activity;
import android.content.Intent;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.stubs.node.StubNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velrarex.net.SpAPI;

/**
 * The README's start command (not one of the tests: run it with -Dtest=StartApp). It starts the stand-in
 * servers on loopback, points the app at them, launches the manifest's launcher activity, follows the
 * screens that it opens, and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = Screens.startBackend();
        StubNode node = new StubNode();
        try {
            // The backend names the stub node as the main chain's full node; the splash keeps it as the setting.
            backend.addChain("MainChain", "", true, "");
            // The result of node.start() is registered as the main chain's full node.
            backend.addFullNode("MainChain", node.start());
            backend.setNode(node);
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = Screens.open(intent);
            System.out.println("Launcher: " + screen.getClass().getSimpleName());
            // A finishing screen has handed off to another, so each next started screen is opened
            // until one stays.
            while (screen.isFinishing()) {
                screen = Screens.open(Screens.nextStarted());
                System.out.println("Opened: " + screen.getClass().getSimpleName());
            }
            // An always-true condition idles the main looper once, so pending posts run before the
            // texts are read.
            Screens.waitFor(() -> true);
            System.out.println("Full node setting: " + SpAPI.THIS.getIP());
            System.out.println("The screen shows:");
            for (String text : Screens.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            // The node stops first, then the backend.
            node.stop();
            backend.stop();
        }
    }
}
