package com.oh.clean;

import com.oh.clean.data.FileTypeInfo;

// Client callback of the storage scan run in the scan service (Registry.fileScanListeners).
interface IFileScanListener {
    void onFileTypeInfo(in FileTypeInfo fileTypeInfo);
    void onComplete();
}
