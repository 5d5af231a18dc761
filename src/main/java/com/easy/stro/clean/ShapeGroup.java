/*
 * Lottie content model for a named, possibly hidden group of child shape models; toContent turns
 * it into a drawable ContentGroup.
 */
package com.easy.stro.clean;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class ShapeGroup implements ContentModel {
    public final String name;

    public final List<ContentModel> shapes;

    public final boolean hidden;

    public ShapeGroup(String name, List<ContentModel> shapes, boolean hidden) {
        super();
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Lists the name and each child model, but not the hidden flag.
        return "ShapeGroup{name=\'" + this.name + "\' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }

    @Override  // com.airbnb.lottie.model.content.ContentModel
    public final Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // ContentGroup accepts Lottie's own ShapeGroup, so the same three fields are rewrapped in
        // that type.
        return new ContentGroup(drawable, layer, new com.airbnb.lottie.model.content.ShapeGroup(name, shapes, hidden));
    }
}
