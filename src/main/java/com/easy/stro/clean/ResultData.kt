package com.easy.stro.clean

/** What a ResultListener is handed: the finished job or request whose result it reports. */
interface ResultData
