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
    final ComponentCallbacks $this_inject;
    final String $qualifier;
    final Scope $scope;
    final Function0 $parameters;

    public DateFormatterProvider(ComponentCallbacks componentCallbacks, String str, Scope scope, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = str;
        this.$scope = scope;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$provide$iv = this.$this_inject;
        return ComponentCallbacksKt.getKoin($this$provide$iv).getInstanceResolver().resolve(new InstanceRequest(this.$qualifier, Reflection.getOrCreateKotlinClass(DateFormatter.class), this.$scope, this.$parameters));
    }
}
