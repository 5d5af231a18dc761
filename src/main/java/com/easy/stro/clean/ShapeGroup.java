package com.easy.stro.clean;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory {
    public final String name;

    public final List<ContentFactory> shapes;

    public final boolean hidden;

    public ShapeGroup(String name, List<ContentFactory> shapes, boolean hidden) {
        super();
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name=\'" + this.name + "\' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }

    @Override  // com.easy.stro.clean.ContentFactory
    public final Content createContent(AnimationComposition composition, DrawingContext layer) {
        return new ShapeGroupContent(composition, layer, this);
    }
}
