/*
 * Navigation screen carrying one non-null ServiceRequest to RequestDetailBottomSheet. Because it
 * is Serializable, serializing it also serializes the request, so ServiceRequest must be
 * serializable too.
 */
package requestdetail;

import kotlin.jvm.internal.Intrinsics;

import me.aartikov.alligator.Screen;

import app.requests.ServiceRequest;

import java.io.Serializable;

public final class RequestDetailScreen implements Screen, Serializable {
    private final ServiceRequest request;

    public RequestDetailScreen(ServiceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    public final ServiceRequest getRequest() {
        return this.request;
    }
}
