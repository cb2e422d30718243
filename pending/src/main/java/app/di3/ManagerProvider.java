package app.di3;

import data.local.LocalDataRepository;
import data.local.LocalDataRepositoryImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import appsettings.UserSession;

import ru.s7.btoaintouch.data.database.S7VirtualManagerDatabase;

import app.ui.extensions.RxSchedulers;

import zb.DatabaseMapper;

/**
 * Assembles the local data repository from four container bindings: the database, the user
 * session, the mapper and the schedulers.
 */
final class ManagerProvider extends Lambda<LocalDataRepository> implements Function1<ab.a_2, LocalDataRepository> {
    final gb.a_2 $this_module;

    ManagerProvider(gb.a_2 moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final LocalDataRepository invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 moduleDefinition = $this_module;
        Function0 parameters = ab.b_2.a();
        // Each lookup uses the empty qualifier and no scope, so every dependency must be
        // registered under its plain type.
        S7VirtualManagerDatabase database = (S7VirtualManagerDatabase) moduleDefinition.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(S7VirtualManagerDatabase.class), null, parameters));
        gb.a_2 moduleDefinition2 = $this_module;
        Function0 parameters2 = ab.b_2.a();
        UserSession userSession = (UserSession) moduleDefinition2.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(UserSession.class), null, parameters2));
        gb.a_2 moduleDefinition3 = $this_module;
        Function0 parameters3 = ab.b_2.a();
        DatabaseMapper databaseMapper = (DatabaseMapper) moduleDefinition3.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(DatabaseMapper.class), null, parameters3));
        gb.a_2 moduleDefinition4 = $this_module;
        Function0 parameters4 = ab.b_2.a();
        RxSchedulers schedulers = (RxSchedulers) moduleDefinition4.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RxSchedulers.class), null, parameters4));
        // Argument order must match the constructor: database, session, mapper, schedulers.
        return new LocalDataRepositoryImpl(database, userSession, databaseMapper, schedulers);
    }
}
