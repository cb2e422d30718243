package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zb.DatabaseMapper;
import zb.DatabaseMapperImpl;

/**
 * Supplies the DatabaseMapper binding; the mapper takes no dependencies, so the container argument
 * goes unused.
 */
final class StoreFactory extends Lambda<DatabaseMapper> implements Function1<Arguments, DatabaseMapper> {
    public static final StoreFactory INSTANCE = new StoreFactory();

    StoreFactory() {
        super(1);
    }

    @Override
    public final DatabaseMapper invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatabaseMapperImpl();
    }
}
