package com.easy.stro.clean;

import androidx.annotation.Nullable;

public final class MergePaths implements ContentFactory {

    public final int mode;

    public final boolean enabled;

    /**
     * name is not stored; only mode and enabled are kept.
     */
    public MergePaths(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Nullable
    @Override
    public final Content toContent(AnimationComposition composition, DrawingContext layer) {
        // When the composition has merge paths disabled, a warning is logged and no content is
        // made.
        if (!composition.mergePathsEnabled) {
            Logger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new MergePathsNode(this);
    }

    @Override
    public final String toString() {
        // enabled is left out of the string.
        return "MergePaths{" +
                "mode=" + MergeModes.toName(mode) +
                '}';
    }
}
