package com.easy.stro.clean;

import android.view.View;

/** Home module card of an unknown type: a tap does nothing. */
public final class NoOpCardClickListener implements View.OnClickListener {
    public final int action;

    public NoOpCardClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
    }
}
