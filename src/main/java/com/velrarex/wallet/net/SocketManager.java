/*
 * Keeps at most one OkHttp WebSocket to the sign socket and fans its events out. start closes any
 * previous socket and opens a new one for the key. Forward receives OkHttp's callbacks, and
 * listenersOf passes them to the added listeners only while they come from the current socket.
 * start and listenersOf both synchronize on the manager, so a socket swapped out mid-event stops
 * reaching listeners.
 */
package com.velrarex.wallet.net;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.velrarex.net.SpAPI;

/**
 * The backend's sign socket (its URL a setting, SpAPI's socket URL): one WebSocket at a time, opened
 * for a key (a wallet address), whose events go to every listener added.
 */
public class SocketManager {
    private static final SocketManager INSTANCE = new SocketManager();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Copy-on-write, so callbacks can iterate while listeners are added or removed, even from
     * within a callback.
     */
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private WebSocket webSocket;
    private String key;

    public interface SocketListener {
        void onMessage(WebSocket webSocket, String text);

        void open(WebSocket webSocket, Response response);

        void onFailure(WebSocket webSocket, Throwable t, Response response);

        void onClosed(WebSocket webSocket, int code, String reason);

        void onClosing(WebSocket webSocket, int code, String reason);
    }

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the socket for key, asking for messages of this type (0: multi-sign transactions); the
     * socket already open for the same key is kept unless restart. Nothing opens while no URL is set.
     */
    public synchronized SocketManager start(String key, int type, boolean restart) {
        // key is compared with equals here, so it must be non-null whenever a socket is open.
        if (webSocket != null && key.equals(this.key) && !restart) {
            return this;
        }
        if (webSocket != null) {
            // Code 1000 is a normal closure. Clearing the field first makes the old socket's
            // remaining events fail the check in listenersOf.
            webSocket.close(1000, null);
            webSocket = null;
        }
        this.key = key;
        String url = SpAPI.THIS.getSocketUrl();
        // With an empty URL, webSocket stays null but key is still stored, so the next start for
        // the same key tries again instead of returning early.
        if (!url.isEmpty()) {
            // key and type go into the query string as they are, without URL encoding.
            Request request = new Request.Builder().url(url + "?address=" + key + "&type=" + type).build();
            webSocket = client.newWebSocket(request, new Forward());
        }
        return this;
    }

    public void addListenter(SocketListener listener) {
        // Skips nulls and listeners already present by equals, so adding a listener twice still
        // delivers each event to it once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    /** The listeners, for the events of the socket open now; none for a socket closed since. */
    private synchronized List<SocketListener> listenersOf(WebSocket ws) {
        // Identity check against the current socket, under the same lock as start. The live list
        // is returned, and iteration works on its snapshot.
        return ws == webSocket ? listeners : java.util.Collections.emptyList();
    }

    private class Forward extends WebSocketListener {
        /**
         * Forward's methods run on OkHttp's own threads, not the main thread, so listeners must
         * switch threads for UI work.
         */
        @Override
        public void onOpen(@NonNull WebSocket ws, @NonNull Response response) {
            for (SocketListener l : listenersOf(ws)) {
                l.open(ws, response);
            }
        }

        @Override
        public void onMessage(@NonNull WebSocket ws, @NonNull String text) {
            for (SocketListener l : listenersOf(ws)) {
                l.onMessage(ws, text);
            }
        }

        @Override
        public void onClosing(@NonNull WebSocket ws, int code, @NonNull String reason) {
            for (SocketListener l : listenersOf(ws)) {
                l.onClosing(ws, code, reason);
            }
        }

        @Override
        public void onClosed(@NonNull WebSocket ws, int code, @NonNull String reason) {
            for (SocketListener l : listenersOf(ws)) {
                l.onClosed(ws, code, reason);
            }
        }

        @Override
        public void onFailure(@NonNull WebSocket ws, @NonNull Throwable t, Response response) {
            for (SocketListener l : listenersOf(ws)) {
                l.onFailure(ws, t, response);
            }
        }
    }
}
