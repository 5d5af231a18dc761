/*
 * Holds the eleven views of the photo_clean_common_item layout so list items can set them without
 * repeated lookups. The inflate overloads create the view tree and pass its root to bind. bind
 * finds every required child by id, throws before building anything if one is absent, and then
 * hands all found views to the constructor. PhotoCleanNoResultItem calls bind on a recycled item
 * view and fills the fields, hiding tvCount, imageContainer and scanningView when there is nothing
 * to show.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class PhotoCleanItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ProgressBar scanningView;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final ImageView ivImage3;

    @NonNull
    public final ImageView ivImage4;

    /**
     * Each item sets its own click listener here when bound, for example NoResultClickListener
     * when nothing can be cleaned.
     */
    @NonNull
    public final Button btnClean;

    public PhotoCleanItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull TextView tvCount, @NonNull ProgressBar scanningView, @NonNull LinearLayout imageContainer, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivImage4, @NonNull Button btnClean) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvCount = tvCount;
        this.scanningView = scanningView;
        this.imageContainer = imageContainer;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.btnClean = btnClean;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With no parent, the root element's layout_ attributes are not applied until a container
     * gives the view new layout params.
     */
    @NonNull
    public static PhotoCleanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoCleanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns this item's own root rather than
        // the parent; parent only supplies layout params, and attaching happens through addView
        // below.
        View root = inflater.inflate(R.layout.photo_clean_common_item, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly and a
        // null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static PhotoCleanItemBinding bind(@NonNull View rootView) {
        // The checks run in field order, so when several views are missing, only the first one in
        // this order is named in the exception.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            // getResourceName turns the numeric id into its package:type/name form so the message
            // shows which view is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
        }
        TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_count));
        }
        ProgressBar scanningView = ViewBindings.findChildViewById(rootView, R.id.scanning_view);
        if (scanningView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scanning_view));
        }
        LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, R.id.image_container);
        if (imageContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_container));
        }
        ImageView ivImage1 = ViewBindings.findChildViewById(rootView, R.id.iv_image1);
        if (ivImage1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image1));
        }
        ImageView ivImage2 = ViewBindings.findChildViewById(rootView, R.id.iv_image2);
        if (ivImage2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image2));
        }
        ImageView ivImage3 = ViewBindings.findChildViewById(rootView, R.id.iv_image3);
        if (ivImage3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image3));
        }
        ImageView ivImage4 = ViewBindings.findChildViewById(rootView, R.id.iv_image4);
        if (ivImage4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image4));
        }
        Button btnClean = ViewBindings.findChildViewById(rootView, R.id.btn_clean);
        if (btnClean == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_clean));
        }
        // The root itself is not looked up by id; the cast requires the layout's root element to
        // be a LinearLayout, and any other root type throws ClassCastException.
        return new PhotoCleanItemBinding((LinearLayout) rootView, tvTitle, tvDescription, tvCount, scanningView, imageContainer, ivImage1, ivImage2, ivImage3, ivImage4, btnClean);
    }
}
