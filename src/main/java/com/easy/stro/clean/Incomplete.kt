package com.easy.stro.clean

/** State of a job that has not completed yet, with the list of its handler nodes if it has one. */
interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}
