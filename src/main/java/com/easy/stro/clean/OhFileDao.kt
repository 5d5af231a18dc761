/*
 * Room data access for the OhFile table. The queries return Flows that emit again whenever the
 * table changes, and the writes take batches of CleanFile rows. The plain queries keep only rows
 * with state 0. getByTypeAndState reads any state, newest recycled_time first.
 */
package com.easy.stro.clean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Operations for [CleanFile].
 */
@Dao
interface OhFileDao {
    @Query("SELECT * FROM OhFile WHERE state = 0")
    fun getAll(): Flow<List<CleanFile>>

    @Query("SELECT * FROM OhFile WHERE file_type = :type AND state = 0")
    fun getByType(type: Int): Flow<List<CleanFile>>

    /**
     * With REPLACE, a rescanned file's row takes its new size, date and colours.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(files: List<CleanFile>)

    /**
     * Room matches the rows to delete or update by primary key.
     */
    @Delete
    fun delete(files: List<CleanFile>)

    @Update
    fun update(files: List<CleanFile>)

    @Query("SELECT * FROM OhFile WHERE file_type = :type AND state = :state ORDER BY recycled_time DESC")
    fun getByTypeAndState(type: Int, state: Int): Flow<List<CleanFile>>
}
