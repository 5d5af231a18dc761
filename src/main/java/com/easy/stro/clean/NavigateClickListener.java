/*
 * Click handler for a main-screen module item. It opens one of two activities through
 * MiscUtils.startActivityFresh, using the item's context.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.oh.app.modules.phonecooler.PhoneCoolerActivity;
import com.oh.app.modules.storageclean.StorageCleanActivity;

public final class NavigateClickListener implements View.OnClickListener {
    public final MainModuleItem item;
    public final int action;

    /**
     * Action 0 opens PhoneCoolerActivity. Every other value opens StorageCleanActivity, because
     * that branch is the switch default.
     */
    public NavigateClickListener(MainModuleItem item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainModuleItem mainModuleItem = this.item;
                // These checks throw if the item or its context is null, before any navigation
                // starts.
                Intrinsics.checkNotNullParameter(mainModuleItem, "this$0");
                Context context = mainModuleItem.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                MiscUtils.startActivityFresh(context, PhoneCoolerActivity.class);
                return;
            default:
                MainModuleItem mainModuleItem2 = this.item;
                Intrinsics.checkNotNullParameter(mainModuleItem2, "this$0");
                Context context2 = mainModuleItem2.getContext();
                Intrinsics.checkNotNullParameter(context2, "context");
                MiscUtils.startActivityFresh(context2, StorageCleanActivity.class);
                return;
        }
    }
}
