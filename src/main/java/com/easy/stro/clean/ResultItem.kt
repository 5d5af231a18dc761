package com.easy.stro.clean

/** One item of the result list a ResultCallback receives. */
class ResultItem
