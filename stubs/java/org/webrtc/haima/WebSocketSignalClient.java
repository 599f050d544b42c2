// Stand-in for the RTC library's signalling client interface (org.webrtc.haima, native renderer library not
// served by any registry); only the members the SDK calls.
package org.webrtc.haima;

public interface WebSocketSignalClient {
    void connect();

    void disconnect();

    void sendMessage(String message);

    interface IWebSocketConnectionEvent {
        void onWebSocketConnected();

        void onWebSocketConnectStatus(String status);

        void onWebSocketRecvMessage(String message);

        void onWebSocketDisconnected(int code);
    }
}
