/*
 * Gives Material shapes a corner size that is the same fixed float whatever RectF bounds are
 * passed in.
 */
package com.easy.stro.clean;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;
import androidx.annotation.NonNull;
import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(@NonNull RectF rectF) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        // Compares with float ==, so a NaN size is equal only to the same instance, through the
        // identity check above.
        return this.size == ((FixedCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the boxed Float of the size.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
