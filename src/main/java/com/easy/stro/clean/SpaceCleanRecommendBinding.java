/*
 * Holds the views of one space_clean_home_recommend_item row: a LinearLayout root with an action
 * button, an icon, a TypefaceTextView description and a title. inflate builds the row from the
 * layout and passes its root to bind. bind looks up each child by id and fills the final fields
 * through the constructor, and it can also be called alone on a root inflated elsewhere.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.view.TypefaceTextView;

public final class SpaceCleanRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The field is declared as TypefaceTextView, so the layout's tv_desc view must be of that
     * class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TypefaceTextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public SpaceCleanRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction, @NonNull ImageView ivIcon, @NonNull TypefaceTextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpaceCleanRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes get no LayoutParams from a container,
        // and the row stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpaceCleanRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added below rather than by the inflater, so attachToParent true with a null
        // parent throws from addView.
        View root = inflater.inflate(R.layout.space_clean_home_recommend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static SpaceCleanRecommendBinding bind(@NonNull View rootView) {
        // Lookups run btn_action, iv_icon, tv_desc, tv_title. The first missing id throws, and the
        // rest go unchecked.
        Button btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_action));
        }
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
        }
        TypefaceTextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        if (tvDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_desc));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new SpaceCleanRecommendBinding((LinearLayout) rootView, btnAction, ivIcon, tvDesc, tvTitle);
    }
}
