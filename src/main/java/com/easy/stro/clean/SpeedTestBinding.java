/*
 * Holds the views of the activity_wifi_manager_speed_test layout: a LinearLayout root with a
 * toolbar, a dashboard FrameLayout, an ArcView, a PointerView and six degree labels. It also holds
 * number and unit labels for the dash, download and upload speeds, plus a stability title, a
 * stability text and a NetworkStabilityView. inflate builds the layout and passes its root to
 * bind. bind looks up all nineteen child ids in the order the fields are declared and hands them
 * to the constructor, which only stores them.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

/**
 * All twenty fields are public and final and are assigned once by the constructor, so an instance
 * keeps the exact views found when bind ran.
 */
public final class SpeedTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The field is typed FrameLayout, so the view with id dashboard must be a FrameLayout or a
     * subclass of it.
     */
    @NonNull
    public final FrameLayout dashboard;

    /**
     * ArcView, PointerView and NetworkStabilityView come from the wifimanager view package. The
     * layout's views with these ids must be instances of those classes, since the assignment in
     * bind casts to the field type.
     */
    @NonNull
    public final com.oh.app.modules.wifimanager.view.ArcView arcView;

    @NonNull
    public final com.oh.app.modules.wifimanager.view.PointerView dashPointer;

    /**
     * The six degree labels each have their own id, degree_text_view1 to degree_text_view6, and
     * are bound one by one rather than as a group.
     */
    @NonNull
    public final TextView degreeTextView1;

    @NonNull
    public final TextView degreeTextView2;

    @NonNull
    public final TextView degreeTextView3;

    @NonNull
    public final TextView degreeTextView4;

    @NonNull
    public final TextView degreeTextView5;

    @NonNull
    public final TextView degreeTextView6;

    /**
     * Dash, download and upload each have a separate number label and unit label, bound from their
     * own ids.
     */
    @NonNull
    public final TextView dashSpeedNumLabel;

    @NonNull
    public final TextView dashSpeedUnitLabel;

    @NonNull
    public final TextView downloadSpeedNumLabel;

    @NonNull
    public final TextView downloadSpeedUnitLabel;

    @NonNull
    public final TextView uploadSpeedNumLabel;

    @NonNull
    public final TextView uploadSpeedUnitLabel;

    /**
     * stabilityTitleView, stabilityText and stabilityView are looked up last in bind, after all
     * the speed labels.
     */
    @NonNull
    public final TextView stabilityTitleView;

    @NonNull
    public final TextView stabilityText;

    @NonNull
    public final com.oh.app.modules.wifimanager.view.NetworkStabilityView stabilityView;

    /**
     * The parameter order must match the order in which bind passes its locals. Fourteen TextView
     * parameters sit in a row, so the compiler cannot catch two of them swapped.
     */
    public SpeedTestBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout dashboard, @NonNull com.oh.app.modules.wifimanager.view.ArcView arcView, @NonNull com.oh.app.modules.wifimanager.view.PointerView dashPointer, @NonNull TextView degreeTextView1, @NonNull TextView degreeTextView2, @NonNull TextView degreeTextView3, @NonNull TextView degreeTextView4, @NonNull TextView degreeTextView5, @NonNull TextView degreeTextView6, @NonNull TextView dashSpeedNumLabel, @NonNull TextView dashSpeedUnitLabel, @NonNull TextView downloadSpeedNumLabel, @NonNull TextView downloadSpeedUnitLabel, @NonNull TextView uploadSpeedNumLabel, @NonNull TextView uploadSpeedUnitLabel, @NonNull TextView stabilityTitleView, @NonNull TextView stabilityText, @NonNull com.oh.app.modules.wifimanager.view.NetworkStabilityView stabilityView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.dashboard = dashboard;
        this.arcView = arcView;
        this.dashPointer = dashPointer;
        this.degreeTextView1 = degreeTextView1;
        this.degreeTextView2 = degreeTextView2;
        this.degreeTextView3 = degreeTextView3;
        this.degreeTextView4 = degreeTextView4;
        this.degreeTextView5 = degreeTextView5;
        this.degreeTextView6 = degreeTextView6;
        this.dashSpeedNumLabel = dashSpeedNumLabel;
        this.dashSpeedUnitLabel = dashSpeedUnitLabel;
        this.downloadSpeedNumLabel = downloadSpeedNumLabel;
        this.downloadSpeedUnitLabel = downloadSpeedUnitLabel;
        this.uploadSpeedNumLabel = uploadSpeedNumLabel;
        this.uploadSpeedUnitLabel = uploadSpeedUnitLabel;
        this.stabilityTitleView = stabilityTitleView;
        this.stabilityText = stabilityText;
        this.stabilityView = stabilityView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, giving callers the root without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflating with no parent: the root's layout attributes get no container
     * LayoutParams, and the view stays detached.
     */
    @NonNull
    public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is never added twice. parent only
        // supplies LayoutParams, and the addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wifi_manager_speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static SpeedTestBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView by id and returns null when nothing matches.
        // Each null becomes a NullPointerException naming the resource through getResourceName, so
        // the first missing id stops binding.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        FrameLayout dashboard = ViewBindings.findChildViewById(rootView, R.id.dashboard);
        if (dashboard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dashboard));
        }
        // If a view with id arc_view exists but is not an ArcView, the implicit cast on assignment
        // throws ClassCastException instead of the named NullPointerException.
        com.oh.app.modules.wifimanager.view.ArcView arcView = ViewBindings.findChildViewById(rootView, R.id.arc_view);
        if (arcView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arc_view));
        }
        com.oh.app.modules.wifimanager.view.PointerView dashPointer = ViewBindings.findChildViewById(rootView, R.id.dash_pointer);
        if (dashPointer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dash_pointer));
        }
        // Degree labels are checked in order from 1 to 6, so a layout missing several of them
        // fails on the lowest-numbered one.
        TextView degreeTextView1 = ViewBindings.findChildViewById(rootView, R.id.degree_text_view1);
        if (degreeTextView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.degree_text_view1));
        }
        TextView degreeTextView2 = ViewBindings.findChildViewById(rootView, R.id.degree_text_view2);
        if (degreeTextView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.degree_text_view2));
        }
        TextView degreeTextView3 = ViewBindings.findChildViewById(rootView, R.id.degree_text_view3);
        if (degreeTextView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.degree_text_view3));
        }
        TextView degreeTextView4 = ViewBindings.findChildViewById(rootView, R.id.degree_text_view4);
        if (degreeTextView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.degree_text_view4));
        }
        TextView degreeTextView5 = ViewBindings.findChildViewById(rootView, R.id.degree_text_view5);
        if (degreeTextView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.degree_text_view5));
        }
        TextView degreeTextView6 = ViewBindings.findChildViewById(rootView, R.id.degree_text_view6);
        if (degreeTextView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.degree_text_view6));
        }
        // Speed labels follow in dash, download, upload order, with the number label before the
        // unit label.
        TextView dashSpeedNumLabel = ViewBindings.findChildViewById(rootView, R.id.dash_speed_num_label);
        if (dashSpeedNumLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dash_speed_num_label));
        }
        TextView dashSpeedUnitLabel = ViewBindings.findChildViewById(rootView, R.id.dash_speed_unit_label);
        if (dashSpeedUnitLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dash_speed_unit_label));
        }
        TextView downloadSpeedNumLabel = ViewBindings.findChildViewById(rootView, R.id.download_speed_num_label);
        if (downloadSpeedNumLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.download_speed_num_label));
        }
        TextView downloadSpeedUnitLabel = ViewBindings.findChildViewById(rootView, R.id.download_speed_unit_label);
        if (downloadSpeedUnitLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.download_speed_unit_label));
        }
        TextView uploadSpeedNumLabel = ViewBindings.findChildViewById(rootView, R.id.upload_speed_num_label);
        if (uploadSpeedNumLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.upload_speed_num_label));
        }
        TextView uploadSpeedUnitLabel = ViewBindings.findChildViewById(rootView, R.id.upload_speed_unit_label);
        if (uploadSpeedUnitLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.upload_speed_unit_label));
        }
        TextView stabilityTitleView = ViewBindings.findChildViewById(rootView, R.id.stability_title_view);
        if (stabilityTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stability_title_view));
        }
        TextView stabilityText = ViewBindings.findChildViewById(rootView, R.id.stability_text);
        if (stabilityText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stability_text));
        }
        // stabilityView is the last lookup; reaching the constructor call below means all nineteen
        // ids resolved.
        com.oh.app.modules.wifimanager.view.NetworkStabilityView stabilityView = ViewBindings.findChildViewById(rootView, R.id.stability_view);
        if (stabilityView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stability_view));
        }
        // The cast requires a LinearLayout root, the same type getRoot returns; any other root
        // type throws ClassCastException.
        return new SpeedTestBinding((LinearLayout) rootView, toolbar, dashboard, arcView, dashPointer, degreeTextView1, degreeTextView2, degreeTextView3, degreeTextView4, degreeTextView5, degreeTextView6, dashSpeedNumLabel, dashSpeedUnitLabel, downloadSpeedNumLabel, downloadSpeedUnitLabel, uploadSpeedNumLabel, uploadSpeedUnitLabel, stabilityTitleView, stabilityText, stabilityView);
    }
}
