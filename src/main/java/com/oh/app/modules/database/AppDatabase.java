package com.oh.app.modules.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.easy.stro.clean.CleanFile;
import com.easy.stro.clean.OhFileDao;

/**
 * The Room database "storage_files" of the storage scan. Java, so that javac's Room processor
 * writes AppDatabase_Impl and OhFileDao_Impl.
 */
@Database(entities = {CleanFile.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract OhFileDao fileDao();
}
