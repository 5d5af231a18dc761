package com.easy.stro.clean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The APK files found by ApkScanManager, table OhApkFile (one row per path). */
@Dao
public interface ApkFileDao {
    /** All rows, emitted again whenever the table changes. */
    @Query("SELECT * FROM OhApkFile")
    Flow<List<ApkFileEntity>> getAll();

    @Query("SELECT * FROM OhApkFile")
    List<ApkFileEntity> getAllNow();

    @Delete
    void delete(ApkFileEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Collection<ApkFileEntity> entities);
}
