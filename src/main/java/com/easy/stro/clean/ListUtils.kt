package com.easy.stro.clean

open class ListUtils : ListBase() {

    companion object {

        /**
         * Adds all the given elements to the end of the list.
         *
         * @param elements the collection of the elements to be added.
         * @param list the reference list that you'd like add things to.
         */
        @JvmStatic
        fun <T> addAll(elements: List<T>, list: MutableList<T>) {
            // list is changed in place, elements are appended in order, and elements itself is
            // left unchanged.
            list.addAll(elements)
        }
    }
}
