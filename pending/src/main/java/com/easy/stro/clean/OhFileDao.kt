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
    /**
     * Only rows with state 0 are returned. Rows in any other state stay in the table but are
     * hidden here.
     */
    @Query("SELECT * FROM OhFile WHERE state = 0")
    fun getAll(): Flow<List<CleanFile>>

    @Query("SELECT * FROM OhFile WHERE file_type = :type AND state = 0")
    fun getByType(type: Int): Flow<List<CleanFile>>

    /**
     * With IGNORE, a row whose key already exists is dropped and the stored row is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun replace(files: List<CleanFile>)

    @Delete
    fun delete(files: List<CleanFile>)

    @Update
    fun update(files: List<CleanFile>)

    @Query("SELECT * FROM OhFile WHERE file_type = :type AND state = :state")
    fun getByTypeAndState(type: Int): Flow<*>
}
