package com.easy.stro.clean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpGlideUrlLoader implements xb0
{
    /**
     * Glide's per-request timeout option, 2500 ms by default.
     */
    public static final oi0<Integer> b = oi0.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    @Nullable
    public final wb0<cw, cw> a;

    public HttpGlideUrlLoader(@Nullable wb0<cw, cw> wb0Var)
    {
        this.a = wb0Var;
    }

    @Override
    public final boolean a(@NonNull Object obj) {
        cw cwVar = (cw) obj;
        // Every model is accepted.
        return true;
    }

    @Override
    public final xb0.a_2 b(@NonNull Object obj, int i, int i2, @NonNull qi0 qi0Var) {
        cw cwVar = (cw) obj;
        wb0<cw, cw> wb0Var = this.a;
        if (wb0Var != null) {
            // Lookup keys are pooled. Each key is offered back to the shared deque after the get,
            // so it must not be kept afterwards.
            wb0.a_2 key = wb0.a_2.a(cwVar);
            t70 t70Var = wb0Var.a;
            Object cached;
            synchronized (t70Var) {
                cached = t70Var.a.get(key);
            }
            ArrayDeque arrayDeque = wb0.a_2.d;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            cw cwVar2 = (cw) cached;
            // On a miss the model is stored under a fresh key. On a hit the cached instance
            // replaces the model, so equal URLs share one object.
            if (cwVar2 == null) {
                wb0<cw, cw> wb0Var2 = this.a;
                wb0Var2.getClass();
                wb0Var2.a.c(wb0.a_2.a(cwVar), cwVar);
            } else {
                cwVar = cwVar2;
            }
        }
        return new xb0.a_2<>(cwVar, new yy(cwVar, ((Integer) qi0Var.c(b)).intValue()));
    }

    public static final class Factory implements yb0<cw, InputStream> {
        /**
         * One cache is shared by every loader this factory builds.
         */
        public final wb0<cw, cw> a = new wb0<>();

        @Override
        @NonNull
        public final xb0<cw, InputStream> b(zc0 zc0Var) {
            return new HttpGlideUrlLoader(this.a);
        }
    }
}
