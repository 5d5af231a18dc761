/*
 * Loads a drawable resource, preferring AppCompat's loader with an optional theme and falling back
 * to the compat loaders when AppCompat is absent or fails.
 */
package com.easy.stro.clean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    /**
     * Volatile, so once one thread finds AppCompat missing, all threads skip it from then on.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable getDrawable(Context resources, Context context, @DrawableRes int resourceId, @Nullable Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, resourceId);
            }
        } catch (NoClassDefFoundError unused) {
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // Rethrown only when both contexts belong to the same package; for another package's
            // context the theme is dropped and ContextCompat is tried.
            if (resources.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context, resourceId);
        } catch (Resources.NotFoundException unused2) {
            // Fall back to ResourcesCompat below.
        }
        Resources.Theme theme2 = theme == null ? context.getTheme() : theme;
        return ResourcesCompat.getDrawable(context.getResources(), resourceId, theme2);
    }
}
