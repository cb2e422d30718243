// Stand-in for the Play-services client internals that app/result/ConnectionResultCallback.java reaches (package-private there).
package app.result;

import com.google.android.gms.common.ConnectionResult;

public abstract class ApiClient {
    public interface ResultListener {
        void onResult(ConnectionResult result);
    }

    ResultListener resultListener;
    private boolean reconnectEnabled;
    private int reconnectCause;

    public ApiClient(ResultListener resultListener, boolean reconnectEnabled) {
        this.resultListener = resultListener;
        this.reconnectEnabled = reconnectEnabled;
    }

    boolean isReconnectEnabled() {
        return reconnectEnabled;
    }

    static boolean shouldReconnect(ApiClient client) {
        return client.reconnectCause == 0;
    }

    static void reconnect(ApiClient client, int cause) {
        client.reconnectCause = cause;
        client.connect();
    }

    protected abstract void connect();

    protected abstract void onConnectionFailed(ConnectionResult result);
}
