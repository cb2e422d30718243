/*
 * Builds the data-layer module: when invoked with a ModuleDefinition, it appends four
 * single-instance bean definitions to that module's definition list, one each for the database, a
 * Mapper, a FilterMapper and a LocalDataRepository. Each bean is produced by its own factory. The
 * database factory captures the module, the database file name and the migration, so nothing is
 * opened here. A Context is only resolved from the container when the database bean is first
 * requested.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import module.ModuleDefinition;
import data.local.LocalDataRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.s7.btoaintouch.data.database.S7VirtualManagerDatabase;

import kotlin.Unit;

import app.mapper.Mapper;
import zb.FilterMapper;

final class DatabaseModuleDefinition extends Lambda implements Function1 {
    public static final DatabaseModuleDefinition INSTANCE = new DatabaseModuleDefinition();

    DatabaseModuleDefinition() {
        super(1);
    }

    public final void defineModule(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // The migration is created once per call to defineModule and handed to DatabaseProvider,
        // which passes it to the Room builder for every database it builds.
        NotificationMigration migrations = new NotificationMigration();
        BeanDefinition bean = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(S7VirtualManagerDatabase.class),
                null, null, DefinitionKind.Single, false, false, null,
                new DatabaseProvider(module, "S7B2AInTouch-database", migrations),
                140, null);
        module.getDefinitions().add(bean);

        BeanDefinition bean2 = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(Mapper.class),
                null, null, DefinitionKind.Single, false, false, null,
                DbMapperFactory.INSTANCE,
                140, null);
        module.getDefinitions().add(bean2);

        BeanDefinition bean3 = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(FilterMapper.class),
                null, null, DefinitionKind.Single, false, false, null,
                FilterMapperFactory.INSTANCE,
                140, null);
        module.getDefinitions().add(bean3);

        BeanDefinition bean4 = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(LocalDataRepository.class),
                null, null, DefinitionKind.Single, false, false, null,
                new LocalDataRepositoryFactory(module),
                140, null);
        module.getDefinitions().add(bean4);
    }

    @Override
    public Object invoke(Object module) {
        // This is the untyped Function1 entry point. It casts its argument to ModuleDefinition, so
        // any other argument type throws ClassCastException, and it returns Unit because the
        // registration only has side effects.
        defineModule((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
