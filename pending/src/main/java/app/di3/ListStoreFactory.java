package app.di3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zb.FilterMapper;
import zb.FilterMapperImpl;

/**
 * Supplies the FilterMapper binding; the mapper takes no dependencies, so the container argument
 * goes unused.
 */
final class ListStoreFactory extends Lambda<FilterMapper> implements Function1<ab.a_2, FilterMapper> {
    public static final ListStoreFactory INSTANCE = new ListStoreFactory();

    ListStoreFactory() {
        super(1);
    }

    @Override
    public final FilterMapper invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new FilterMapperImpl();
    }
}
