/*
 * Supplies the DateFormatter for RequestDetailBottomSheet's lazy field. It stores a lookup request
 * and, when invoked, asks the container reached through the given component for a DateFormatter
 * with that qualifier, scope and parameters.
 */
package requestdetail;

import android.content.ComponentCallbacks;

import androidext.ComponentCallbacksKt;

import app.datetime.DateFormatter;

import app.instance.InstanceRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.scope2.Scope;

// Resolves the DateFormatter from the component's container when the lazy value is first read.
public final class DateFormatterProvider extends Lambda implements Function0 {
    /**
     * Component used to reach the container; the bottom sheet passes itself.
     */
    final ComponentCallbacks callbacks;
    final String qualifier;
    /**
     * Optional scope for the lookup; the bottom sheet passes null.
     */
    final Scope scope;
    final Function0 parameters;

    public DateFormatterProvider(ComponentCallbacks callbacks, String qualifier, Scope scope, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // A new InstanceRequest is built on each call. Caching comes only from the Lazy wrapping
        // this provider.
        return ComponentCallbacksKt.getKoin(this.callbacks).getInstanceResolver().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(DateFormatter.class), this.scope, this.parameters));
    }
}
