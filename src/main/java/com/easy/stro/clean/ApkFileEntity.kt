/*
 * Room entity that records one APK file found on disk. Each row holds its size, package name, app
 * label, version, icon path and modification time, and the file path is the key. It is
 * Serializable, so rows can go through Java serialization as they are.
 */
package com.easy.stro.clean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The path is the primary key, so one row exists per file path. Properties map to snake_case
 * column names.
 */
@Entity(tableName = "OhApkFile")
data class ApkFileEntity(
    @JvmField @PrimaryKey val path: String,
    @JvmField @ColumnInfo(name = "size") val size: Long,
    @JvmField @ColumnInfo(name = "package_name") val packageName: String,
    @JvmField @ColumnInfo(name = "app_name") val appName: String,
    @JvmField @ColumnInfo(name = "version") val version: String,
    @JvmField @ColumnInfo(name = "icon_path") val iconPath: String,
    @JvmField @ColumnInfo(name = "last_modified") val lastModified: Long
) : Serializable {
    /** The app label, as the info dialog names it. */
    val name: String get() = appName

    /** The version name, as the info dialog names it. */
    val versionName: String get() = version

    /**
     * Replaces the data-class default so the output is labelled OhApkFile. It lists the seven
     * stored columns but not the derived getters.
     */
    override fun toString(): String =
        "OhApkFile(path=$path, size=$size, packageName=$packageName, appName=$appName, version=$version, iconPath=$iconPath, lastModified=$lastModified)"
}
