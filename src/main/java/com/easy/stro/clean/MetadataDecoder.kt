package com.easy.stro.clean

/**
 * Singleton form of BaseMetadataDecoder with no overrides.
 */
object MetadataDecoder : BaseMetadataDecoder()
