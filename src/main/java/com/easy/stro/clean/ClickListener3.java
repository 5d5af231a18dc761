package com.easy.stro.clean;

import android.view.View;

/** Home module card of an unknown type: a tap does nothing. */
public final class ClickListener3 implements View.OnClickListener {
    public final int action;

    public ClickListener3(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
    }
}
