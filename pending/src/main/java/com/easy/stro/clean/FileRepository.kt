package com.easy.stro.clean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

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
    val typeOneFiles = fileDao.getByType(1)
    val typeTwoFiles = fileDao.getByType(2)
    val typeThreeFiles = fileDao.getByType(3)
    val typeFourFiles = fileDao.getByType(4)

    val sizeSortedFiles = fileDao.getByTypeAndState(1)

    val dateSortedFiles = fileDao.getByTypeAndState(2)

    /**
     * 合并查询
     */
    val combinedFiles: Flow<List<CleanFile>> = flowOf(sizeSortedFiles, dateSortedFiles).flattenMerge()

}
