/*
 * Supplies a CountLabelFormatter on demand. Each invoke builds an InstanceRequest from the stored
 * name, scope and parameters and resolves it through the component's Koin instance resolver.
 * ArticleAttachmentView wraps it in a Lazy, so there it runs once.
 */
package app.articledetail;

import app.di2.KoinComponent;
import app.instance.InstanceRequest;
import app.scope2.Scope;
import app.text.CountLabelFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TextFormatterProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final String name;
    final Scope scope;
    final Function0 parameters;

    public TextFormatterProvider(KoinComponent koinComponent, String name, Scope scope, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.component = koinComponent;
        this.name = name;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.component.getKoin().getInstanceResolver().resolve(new InstanceRequest(this.name, Reflection.getOrCreateKotlinClass(CountLabelFormatter.class), scope, parameters));
    }
}
