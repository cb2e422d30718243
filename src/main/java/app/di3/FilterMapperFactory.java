/*
 * Stateless factory that checks its Arguments are not null and returns a new FilterMapperImpl on
 * every invoke.
 */
package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zb.FilterMapper;
import zb.FilterMapperImpl;

final class FilterMapperFactory extends Lambda<FilterMapper> implements Function1<Arguments, FilterMapper> {
    /**
     * Single shared instance, since the factory keeps no state.
     */
    public static final FilterMapperFactory INSTANCE = new FilterMapperFactory();

    FilterMapperFactory() {
        super(1);
    }

    @Override
    public final FilterMapper invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new FilterMapperImpl();
    }
}
