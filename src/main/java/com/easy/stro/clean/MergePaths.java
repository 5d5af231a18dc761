/*
 * Lottie content model for a merge-paths shape that stores a mode id and an enabled flag. When the
 * drawable allows merge paths, toContent turns them into Lottie's own MergePathsContent.
 */
package com.easy.stro.clean;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.MergePathsContent;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.MergePaths.MergePathsMode;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Logger;

public final class MergePaths implements ContentModel {

    public final int mode;

    public final boolean enabled;

    public MergePaths(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Nullable
    @Override
    public final Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // When the drawable has merge paths disabled, a warning is logged and no content is
        // made.
        if (!drawable.isMergePathsEnabledForKitKatAndAbove()) {
            Logger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        // The int mode goes through MergePathsMode.forId and the name is left null. enabled is
        // inverted because Lottie's model takes a hidden flag, so enabled true gives hidden false.
        return new MergePathsContent(new com.airbnb.lottie.model.content.MergePaths(null, MergePathsMode.forId(mode), !enabled));
    }

    @Override
    public final String toString() {
        // Only the mode is printed, resolved to its enum constant.
        return "MergePaths{" +
                "mode=" + MergePathsMode.forId(mode) +
                '}';
    }
}
