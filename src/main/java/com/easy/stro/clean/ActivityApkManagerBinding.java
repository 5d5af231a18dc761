/*
 * Binds the three views of the apk-manager screen, a tab strip, a sort label and a pager, to typed
 * fields. inflate creates the layout without a parent and hands it to bind, which looks each view
 * up by id and stops at the first one missing. The constructor only stores what bind found, so a
 * binding built through inflate or bind holds every view.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oh.app.R;

/** Binding of activity_apk_manager: the sort label, the installed / not-installed tabs and their pager. */
public final class ActivityApkManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final ViewPager viewPager;

    public ActivityApkManagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull TextView tvSort, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvSort = tvSort;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityApkManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, and the
        // caller adds it wherever it belongs.
        return bind(inflater.inflate(R.layout.activity_apk_manager, null, false));
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static ActivityApkManagerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so when a check fails, the exception below names the
        // view that was missing, not the last one in the list.
        int id = R.id.apk_manager_tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort != null) {
                id = R.id.apk_manager_view_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // rootView must be the layout's LinearLayout root; any other type fails this
                    // cast with a ClassCastException.
                    return new ActivityApkManagerBinding((LinearLayout) rootView, tabLayout, tvSort, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
