// Stand-in for the Play-services connection callback base that app/result/ConnectionResultCallback.java extends.
package app.result;

import com.google.android.gms.common.ConnectionResult;

public abstract class ClientCallback {
    private final ApiClient client;
    private final int clientId;
    private final Object data;

    protected ClientCallback(ApiClient client, int clientId, Object data) {
        this.client = client;
        this.clientId = clientId;
        this.data = data;
    }

    public final void deliver(ConnectionResult result) {
        if (result.isSuccess()) {
            handleSuccess();
        } else {
            handleFailure(result);
        }
    }

    protected abstract void handleFailure(ConnectionResult connectionResult);

    protected abstract boolean handleSuccess();
}
