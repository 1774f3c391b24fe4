// Stand-in for the Parse LiveQuery Android client (com.parse.livequery), which no registry here serves:
// only the members the live module calls. An error the live-query server sent or met on the socket.
package com.parse.livequery;

public class LiveQueryException extends Exception {
    public LiveQueryException(String message) {
        super(message);
    }

    public LiveQueryException(String message, Throwable cause) {
        super(message, cause);
    }

    /** An "error" message from the server: its code, text and whether to reconnect. */
    public static class ServerReportedException extends LiveQueryException {
        private final int code;
        private final boolean reconnect;

        public ServerReportedException(int code, String error, boolean reconnect) {
            super(String.format("Server reported error; code: %d, error: %s, reconnect: %b", code, error, reconnect));
            this.code = code;
            this.reconnect = reconnect;
        }

        public int getCode() {
            return code;
        }

        public boolean isReconnect() {
            return reconnect;
        }
    }
}
