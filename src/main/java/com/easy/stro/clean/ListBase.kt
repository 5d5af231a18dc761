package com.easy.stro.clean

/** The open, empty base of ListUtils. */
abstract class ListBase
