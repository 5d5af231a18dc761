/*
 * Shows (kind 0) or hides (any other kind) a single placement through PlacementManager, wrapping
 * it in a one-element list; a null placement fails in the not-null check before PlacementManager
 * is called.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;

public final class PlacementTask implements Runnable {

    public final int kind;
    public final String placement;
    public PlacementTask(String placement, int kind) {
        this.kind = kind;
        this.placement = placement;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String placement = this.placement;
                Intrinsics.checkNotNullParameter(placement, "$placement");
                PlacementManager.show(java.util.Arrays.asList(new String[] {placement}));
                return;
            }
            default: {
                String placement = this.placement;
                Intrinsics.checkNotNullParameter(placement, "$placement");
                PlacementManager.hide(java.util.Arrays.asList(new String[] {placement}));
                return;
            }
        }
    }
}
