/*
 * Forwards Material font-loading results to another callback. On success it first updates the text
 * paint's measurement state from the text appearance with the loaded typeface. Failures pass
 * through unchanged with their reason code.
 */
package com.easy.stro.clean;

import com.google.android.material.resources.TextAppearanceFontCallback;

import com.google.android.material.resources.TextAppearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TypefaceApplier extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextPaint textPaint;
    public final TextAppearanceFontCallback callback;

    public TypefaceApplier(TextAppearance appearance, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the wrapped callback runs, so that callback can measure text
        // with the new typeface.
        this.appearance.updateTextPaintMeasureState(this.textPaint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
