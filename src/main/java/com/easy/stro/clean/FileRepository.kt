/*
 * Exposes the file DAO's queries as Flows split by type code and state. The recycled list
 * concatenates images then videos, and combine re-emits it whenever either query changes, once
 * both have emitted.
 */
package com.easy.stro.clean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * 中转，连接本地数据库和类的桥梁
 */
class FileRepository(val fileDao: OhFileDao) {
    /**
     * 所有的数据
     */
    val allFiles: Flow<List<CleanFile>> = fileDao.getAll()

    /**
     * 根据类型查询
     */
    val imageFiles = fileDao.getByType(1)
    val videoFiles = fileDao.getByType(2)
    val audioFiles = fileDao.getByType(3)
    val documentFiles = fileDao.getByType(4)

    /**
     * Uses the same type codes 1 and 2 as imageFiles and videoFiles.
     */
    val recycledImages = fileDao.getByTypeAndState(1, CleanFile.STATE_RECYCLED)

    val recycledVideos = fileDao.getByTypeAndState(2, CleanFile.STATE_RECYCLED)

    /**
     * 合并查询
     */
    val recycledFiles: Flow<List<CleanFile>> = combine(recycledImages, recycledVideos) { a, b -> a + b }

    fun insertAll(files: List<CleanFile>) = fileDao.replace(files)

}
