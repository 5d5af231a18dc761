package com.oh.app.modules.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.easy.stro.clean.ApkFileDao;
import com.easy.stro.clean.ApkFileEntity;

/**
 * The Room database "apk_files" of the APK manager. Java, so that javac's Room processor writes
 * ApkDatabase_Impl and ApkFileDao_Impl.
 */
@Database(entities = {ApkFileEntity.class}, version = 1, exportSchema = false)
public abstract class ApkDatabase extends RoomDatabase {
    public abstract ApkFileDao getApkFileDao();
}
