package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.mapper.Mapper;
import app.mapper.DbMapper;

/**
 * Supplies the Mapper binding; the mapper takes no dependencies, so the container argument
 * goes unused.
 */
final class DbMapperFactory extends Lambda<Mapper> implements Function1<Arguments, Mapper> {
    public static final DbMapperFactory INSTANCE = new DbMapperFactory();

    DbMapperFactory() {
        super(1);
    }

    @Override
    public final Mapper invoke(Arguments it) {
        // Fails fast on a null holder, which is never read.
        Intrinsics.checkNotNullParameter(it, "it");
        // A new DbMapper is created on each invocation. How often that happens depends on how this
        // factory is registered.
        return new DbMapper();
    }
}
