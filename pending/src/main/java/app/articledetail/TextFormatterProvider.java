package app.articledetail;

import app.text.CountLabelFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred lookup of a CountLabelFormatter from the component's container, using the stored name,
 * scope and parameters.
 */
public final class TextFormatterProvider extends Lambda implements Function0 {
    final nb.a_2 component;
    final String name;
    final db.b_2 scope;
    final Function0 parameters;

    public TextFormatterProvider(nb.a_2 koinComponent, String name, db.b_2 scope, Function0 parameters) {
        super(0);
        this.component = koinComponent;
        this.name = name;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.component.getKoin().b().n(new ya.d_2(this.name, Reflection.getOrCreateKotlinClass(CountLabelFormatter.class), scope, parameters));
    }
}
