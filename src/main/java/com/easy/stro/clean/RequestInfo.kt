package com.easy.stro.clean

/** The request a ResultCallback reports on. */
class RequestInfo
