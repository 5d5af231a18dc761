package com.easy.stro.clean;

/**
 * Column sizes that WeightDistributor shares out: a fixed column keeps its size (scaled only when
 * the total is too small), a stretching one grows up to maxSize (0 means no limit).
 */
public final class ColumnLayout {
    public static final class Column implements Cloneable {
        public boolean fixed;
        public float size;
        public float maxSize;

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
