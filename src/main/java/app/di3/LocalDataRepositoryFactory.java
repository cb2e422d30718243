/*
 * Assembles a LocalDataRepository. invoke rejects a null Arguments value, then resolves the
 * database, UserSession, Mapper and RxSchedulers from the module's Koin context in that order. It
 * passes them in the same order to a new LocalDataRepositoryImpl, which is returned through the
 * LocalDataRepository interface. PushNotificationsRepositoryFactory and SessionStorageFactory both
 * request this type.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import data.local.LocalDataRepository;
import data.local.LocalDataRepositoryImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import appsettings.UserSession;

import ru.s7.btoaintouch.data.database.S7VirtualManagerDatabase;

import app.ui.extensions.RxSchedulers;

import app.mapper.Mapper;

final class LocalDataRepositoryFactory extends Lambda<LocalDataRepository> implements Function1<Arguments, LocalDataRepository> {
    /**
     * Stored so that each invoke reaches the Koin context when it runs, not when the factory is
     * constructed.
     */
    final ModuleDefinition module;

    LocalDataRepositoryFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final LocalDataRepository invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        S7VirtualManagerDatabase database = (S7VirtualManagerDatabase) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(S7VirtualManagerDatabase.class), null, ArgumentsKt.factory()));
        UserSession userSession = (UserSession) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(UserSession.class), null, ArgumentsKt.factory()));
        // Mapper is requested by its raw class, so whatever object the resolver returns for Mapper
        // is used as the database mapper.
        Mapper databaseMapper = (Mapper) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Mapper.class), null, ArgumentsKt.factory()));
        RxSchedulers schedulers = (RxSchedulers) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, ArgumentsKt.factory()));
        return new LocalDataRepositoryImpl(database, userSession, databaseMapper, schedulers);
    }
}
