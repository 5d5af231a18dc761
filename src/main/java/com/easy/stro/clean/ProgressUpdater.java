package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater implements Runnable {
    public final ProgressItem.ViewHolder holder;
    public final long current;
    public final long total;

    public ProgressUpdater(ProgressItem.ViewHolder holder, long current, long total) {
        this.holder = holder;
        this.current = current;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProgressItem.ViewHolder holder = this.holder;
        long j = this.current;
        long j2 = this.total;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The percentage is computed in float, so 3 of 4 gives 75. A total of 0 with a current of
        // 0 gives NaN, which casts to 0.
        holder.binding.progressBar.setProgress((int) ((float) j / j2 * 100.0F), true, null);
    }
}
