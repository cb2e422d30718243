/*
 * Supplies the named ToolbarController for the notifications list by creating a new
 * ToolbarDecorator on every call.
 */
package app.di3;

import app.arguments.Arguments;
import app.toolbar.ToolbarController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.s7.btoaintouch.presentation.base.ToolbarDecorator;

final
class ToolbarDecoratorFactory
extends Lambda<ToolbarController>
implements Function1<Arguments, ToolbarController> {

    /**
     * One shared instance is enough because the factory has no fields;
     * NotificationsListModuleDefinition uses it directly.
     */
    public static final ToolbarDecoratorFactory INSTANCE = new ToolbarDecoratorFactory();

    ToolbarDecoratorFactory() {
        super(1);
    }

    @Override
    public final ToolbarController invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ToolbarDecorator();
    }
}
