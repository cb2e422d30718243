/*
 * Builds the ArticleMapper that RepositoryModuleDefinition registers. Each call looks up a
 * ResourceProvider, a DateFormatter and a CountLabelFormatter in the captured module's container
 * and passes them to a new ArticleMapperImpl in that order.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import app.datetime.DateFormatter;

import app.instance.InstanceRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import article.mapping.ArticleMapper;
import article.mapping.ArticleMapperImpl;

import module.ModuleDefinition;

import app.resources.ResourceProvider;

import app.text.CountLabelFormatter;

final class ArticleMapperFactory extends Lambda<ArticleMapper> implements Function1<Arguments, ArticleMapper> {
    /**
     * The constructor only stores this module and invoke does every lookup. So the three
     * dependencies need to be resolvable when the mapper is first requested, not when the
     * definition is registered.
     */
    final ModuleDefinition module;

    ArticleMapperFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final ArticleMapper invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // In the shown modules, the ResourceProvider lookup is answered by the
        // ResourceProviderFactory definition from the same RepositoryModuleDefinition.
        return new ArticleMapperImpl((ResourceProvider) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, ArgumentsKt.factory())), (DateFormatter) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(DateFormatter.class), null, ArgumentsKt.factory())), (CountLabelFormatter) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(CountLabelFormatter.class), null, ArgumentsKt.factory())));
    }
}
