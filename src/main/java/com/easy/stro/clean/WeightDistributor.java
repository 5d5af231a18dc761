/*
 * Scales column sizes so they add up to a target length. Fixed columns shrink when the target is
 * below their sum; otherwise stretchable columns take the surplus. Stretchable columns that would
 * pass their maximum are pinned there and turned fixed, and the split is redone recursively. Sizes
 * are rounded up to sixteenths, and any remaining shortfall is dealt out in sixteenth steps.
 */
package com.easy.stro.clean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Splits an available length across columns: fixed columns shrink when space is short,
 * stretchable ones grow (up to their maximum) when there is space left.
 */
public final class WeightDistributor {

    private static final int PIXEL_ALIGN = 16;
    private static final float PIXEL_ALIGN_FLOAT = 16.0f;

    public static List<ColumnLayout.Column> distributeWeights(float totalWeight, ArrayList<ColumnLayout.Column> original) {
        boolean allFixed = true;
        int fixedTotal = 0;
        int stretchTotal = 0;
        float stretchFactor;
        float fixedFactor;
        ArrayList<ColumnLayout.Column> clampedColumns;
        int clampIndex;
        float spaceLeft;

        // Later steps change size and fixed on these clone() results, not on the entries of
        // original.
        ArrayList<ColumnLayout.Column> columns = new ArrayList<>();
        for (ColumnLayout.Column column : original) {
            columns.add((ColumnLayout.Column) column.clone());
        }

        int index = 0;
        while (true) {
            if (index >= columns.size()) {
                break;
            } else if (!columns.get(index).fixed) {
                allFixed = false;
                break;
            } else {
                index++;
            }
        }
        // The totals are ints, so each addition truncates: sizes 10.5 and 20.5 give a fixedTotal
        // of 30.
        for (ColumnLayout.Column column : columns) {
            if (column.fixed) {
                fixedTotal = (int) (fixedTotal + column.size);
            } else {
                stretchTotal = (int) (stretchTotal + column.size);
            }
        }
        // An all-fixed set that already fits is returned unscaled.
        if (allFixed && totalWeight > fixedTotal) {
            return columns;
        }
        // Example: target 150 with fixed columns 100 and 100 gives a fixedFactor of 0.75 and sizes
        // 75 and 75; stretchable columns collapse to 0.
        if (totalWeight < fixedTotal) {
            fixedFactor = totalWeight / fixedTotal;
            stretchFactor = 0.0f;
        } else {
            // Example: target 300 with one fixed 100 and two stretchable 50s gives a stretchFactor
            // of (300 - 100) / 100 = 2, so each 50 grows to 100.
            stretchFactor = totalWeight > ((float) fixedTotal) ? (totalWeight - fixedTotal) / stretchTotal : 0.0f;
            fixedFactor = 1.0f;
        }
        if (stretchFactor > 1.0f) {
            boolean clamped = false;
            clampedColumns = new ArrayList<>();
            int nextIndex = 0;
            while (true) {
                clampIndex = nextIndex;
                if (clampIndex >= columns.size()) {
                    break;
                }
                ColumnLayout.Column candidate = columns.get(clampIndex);
                // A maxSize of 0 means no limit. If one 50 is limited to 80, then 50 x 2 = 100
                // exceeds it, so it becomes a fixed 80, and the next round gives the other 50 a
                // factor of 120 / 50 = 2.4, i.e. 120. Each round fixes at least one more column,
                // so the recursion ends.
                if (!candidate.fixed && candidate.maxSize != 0.0f && candidate.size * stretchFactor > candidate.maxSize) {
                    candidate.size = candidate.maxSize;
                    candidate.fixed = true;
                    clamped = true;
                }
                clampedColumns.add(candidate);
                nextIndex = clampIndex + 1;
            }
            if (clamped) {
                return distributeWeights(totalWeight, clampedColumns);
            }
        }
        int pixelTotal = 0;
        Iterator<ColumnLayout.Column> it = columns.iterator();
        while (true) {
            int total = pixelTotal;
            if (!it.hasNext()) {
                float pixels = total;
                if (pixels < totalWeight) {
                    // Hand out the remaining space in 1/16 steps, cycling over the columns.
                    spaceLeft = totalWeight - pixels;
                    int position = 0;
                    while (position < columns.size() && spaceLeft > 0.0f) {
                        ColumnLayout.Column column = columns.get(position);
                        // Only the side that was scaled gets extra sixteenths: fixed columns when
                        // shrinking, stretchable ones when growing. The index wraps, so the loop
                        // cycles until spaceLeft is used up.
                        if ((totalWeight < fixedTotal && column.fixed) || (totalWeight > fixedTotal && !column.fixed)) {
                            column.size += 0.0625f;
                            spaceLeft -= 0.0625f;
                        }
                        position++;
                        position %= columns.size();
                    }
                }
                return columns;
            }
            ColumnLayout.Column next = it.next();
            if (next.fixed) {
                next.size = ceilToPixels(next.size * fixedFactor);
            } else {
                next.size = ceilToPixels(next.size * stretchFactor);
            }
            pixelTotal = (int) (total + next.size);
        }
    }

    /**
     * Rounds up to the next multiple of 1/16, e.g. 10.01 becomes 161 / 16 = 10.0625.
     */
    public static float ceilToPixels(float value) {
        return (float) Math.ceil(value * PIXEL_ALIGN) / PIXEL_ALIGN_FLOAT;
    }
}
