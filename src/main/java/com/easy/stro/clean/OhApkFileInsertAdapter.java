/*
 * Tells Room how to insert ApkFileEntity rows into the OhApkFile table: createQuery supplies the
 * statement and bind fills its seven placeholders from one entity. With INSERT OR IGNORE, a row
 * that would break a uniqueness constraint is skipped instead of failing.
 */
package com.easy.stro.clean;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oh.app.modules.database.AppDatabase;

public final class OhApkFileInsertAdapter extends EntityInsertionAdapter {
    public OhApkFileInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `OhApkFile` (`path`,`size`,`package_name`,`app_name`,`version`,`icon_path`,`last_modified`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // Room passes each entity as Object; anything other than an ApkFileEntity throws
        // ClassCastException.
        ApkFileEntity entity = (ApkFileEntity) value;
        // Placeholders are 1-based and follow the column order in createQuery; null string fields
        // are bound as SQL NULL.
        if (entity.path == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.path);
        }
        stmt.bindLong(2, entity.size);
        if (entity.packageName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.packageName);
        }
        if (entity.appName == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.appName);
        }
        if (entity.version == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.version);
        }
        if (entity.iconPath == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.iconPath);
        }
        stmt.bindLong(7, entity.lastModified);
    }
}
