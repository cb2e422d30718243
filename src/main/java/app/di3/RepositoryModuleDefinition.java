/*
 * Registers the repository-layer beans. configure appends two DefinitionKind.Single definitions to
 * the given module, ResourceProvider and ArticleMapper, and each is backed by a factory that keeps
 * the module so its lookups run later through the module's container.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import article.mapping.ArticleMapper;

import module.ModuleDefinition;

import app.resources.ResourceProvider;

final class RepositoryModuleDefinition extends Lambda implements Function1 {
    public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition();

    RepositoryModuleDefinition() {
        super(1);
    }

    /**
     * Each BeanDefinition gets a factory built from this same module. ArticleMapperFactory can
     * therefore find the ResourceProvider added just above, through the module's container.
     */
    public final void configure(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        module.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null, DefinitionKind.Single, false, false, null, new ResourceProviderFactory(module), 140, null));
        module.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticleMapper.class), null, null, DefinitionKind.Single, false, false, null, new ArticleMapperFactory(module), 140, null));
    }

    @Override
    public Object invoke(Object module) {
        // Anything other than a ModuleDefinition fails this cast with ClassCastException. The Unit
        // return satisfies the Function1 contract.
        configure((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
