/*
 * Relays the outcome of a connection attempt to the owning ApiClient: success goes to its result
 * listener, and a failure either starts a reconnect or is reported.
 */
package app.result;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCallback extends ClientCallback {

    final ApiClient owner;

    public ConnectionResultCallback(ApiClient client, int clientId, Bundle data) {
        super(client, clientId, null);
        owner = client;
    }

    @Override
    protected final void handleFailure(ConnectionResult connectionResult) {
        // A reconnect needs both the client's setting and its own check; otherwise the listener
        // hears of the failure first, and then the client's failure handler runs.
        if (owner.isReconnectEnabled() && ApiClient.shouldReconnect(owner)) {
            ApiClient.reconnect(owner, 16);
        }
        else {
            owner.resultListener.onResult(connectionResult);
            owner.onConnectionFailed(connectionResult);
        }
    }

    @Override
    protected final boolean handleSuccess() {
        owner.resultListener.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
