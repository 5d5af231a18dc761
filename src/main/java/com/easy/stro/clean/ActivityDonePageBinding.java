/*
 * Binds the done page: a toolbar, a Lottie animation, title and subtitle text and a RecyclerView
 * of content. Both inflate overloads end in bind, which fetches each view through the private
 * required helper in a fixed order. The first id missing from the layout is therefore the one
 * named in the NullPointerException. The constructor only stores what bind found.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.oh.app.R;

/** Binding of activity_done_page: the result header (animation, title, subtitle) and the card list. */
public final class ActivityDonePageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RecyclerView contentView;

    public ActivityDonePageBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LottieAnimationView animationView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull RecyclerView contentView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDonePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDonePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root. attachToRoot
        // stays false so that the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_done_page, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null, this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDonePageBinding bind(@NonNull View rootView) {
        Toolbar toolbar = required(rootView, R.id.toolbar);
        LottieAnimationView animationView = required(rootView, R.id.animation_view);
        TextView titleView = required(rootView, R.id.title_view);
        TextView subtitleView = required(rootView, R.id.subtitle_view);
        RecyclerView contentView = required(rootView, R.id.content_view);
        // The root must be a LinearLayout; any other root type throws ClassCastException.
        return new ActivityDonePageBinding((LinearLayout) rootView, toolbar, animationView, titleView, subtitleView, contentView);
    }

    /**
     * The cast is generic and unchecked: T is inferred from the variable the result is assigned to
     * in bind. A view of another type under that id therefore fails with ClassCastException at
     * that assignment, not inside this helper.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
