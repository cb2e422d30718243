/*
 * Room migration from schema version 1 to 2 that adds a nullable integer articleId column to the
 * NotificationDataDb table. Rows that already exist get NULL in that column.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NotificationMigration extends Migration {

    NotificationMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE NotificationDataDb ADD COLUMN articleId INTEGER");
    }
}
