package com.easy.stro.clean

/** A Room query result that follows the table: kotlinx.coroutines Flow. */
typealias QueryResult<T> = kotlinx.coroutines.flow.Flow<T>

/** An APK file row under the name the list view model uses. */
typealias ApkFile = ApkFileEntity
