package com.easy.stro.clean

/**
 * Gives read access to the annotations attached to an object.
 */
interface AnnotationSource {
    /**
     * List of annotations attached to annotated object.
     */
    val annotations: List<Annotation>
}
