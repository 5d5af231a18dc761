package com.easy.stro.clean;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TypefaceApplier extends vz0 {
    public final tz0 appearance;
    public final TextPaint textPaint;
    public final vz0 callback;

    public TypefaceApplier(tz0 tz0Var, TextPaint textPaint, vz0 vz0Var) {
        this.appearance = tz0Var;
        this.textPaint = textPaint;
        this.callback = vz0Var;
    }

    @Override
    public final void a(int i) {
        this.callback.a(i);
    }

    @Override
    public final void b(@NonNull Typeface typeface, boolean z) {
        // The typeface is applied to the paint before forwarding, so the callback sees the updated
        // paint.
        this.appearance.d(this.textPaint, typeface);
        this.callback.b(typeface, z);
    }
}
