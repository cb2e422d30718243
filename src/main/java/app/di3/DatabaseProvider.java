/*
 * Factory function that opens the Room database. On each call it resolves a Context through the
 * container reached from the captured module. It then builds the database class under the stored
 * file name and adds the stored migration, so a file at schema version 1 is upgraded to version 2
 * on open.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import android.content.Context;

import androidx.room.Room;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.s7.btoaintouch.data.database.S7VirtualManagerDatabase;

final class DatabaseProvider extends Lambda<S7VirtualManagerDatabase> implements Function1<Arguments, S7VirtualManagerDatabase> {
    final ModuleDefinition module;
    final String databaseName;
    final NotificationMigration migrations;

    DatabaseProvider(ModuleDefinition moduleDefinition, String str, NotificationMigration migrations) {
        super(1);
        this.module = moduleDefinition;
        this.databaseName = str;
        this.migrations = migrations;
    }

    @Override
    public final S7VirtualManagerDatabase invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context is looked up here, at build time, rather than when the bean is registered.
        // It therefore only needs to be available in the container by the moment the database is
        // first requested.
        return (S7VirtualManagerDatabase) Room.databaseBuilder((Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory())),
                S7VirtualManagerDatabase.class, databaseName).addMigrations(migrations).build();
    }
}
