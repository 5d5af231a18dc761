package com.easy.stro.clean

/** A Room query result that follows the table: kotlinx.coroutines Flow. */
typealias QueryResult<T> = kotlinx.coroutines.flow.Flow<T>

/** An APK file row under the name the list view model uses. */
typealias ApkFile = ApkFileEntity

/** The APK row under the name DeleteItemReference uses. */
typealias ApkManagerItem = ApkItem

/** The APK list view model under the name ApkDeleteCoroutine uses. */
typealias ApkFileViewModel = FileListViewModel

/** Select-all on the APK list: ClickDispatcher case 3. */
typealias SelectAllClickListener = ClickDispatcher

/** The APK list's delete button (storage permission, then the confirm dialog): ViewClickListener case 3. */
typealias DeleteActionClickListener = ViewClickListener

/** Closes the APK info dialog. */
typealias DismissClickListener = DeleteDialogCancelListener

/** Row tap on a not-installed APK: the same info dialog as an installed one. */
typealias ItemClickAction2 = ItemClickAction
