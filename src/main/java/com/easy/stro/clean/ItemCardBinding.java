/*
 * View binding for a card item that holds an image and a text view, with the CardView as its root.
 */
package com.easy.stro.clean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.oh.app.view.RobotoMediumTextView;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final RobotoMediumTextView textView;

    public ItemCardBinding(@NonNull CardView cardView, @NonNull AppCompatImageView appCompatImageView, @NonNull RobotoMediumTextView robotoMediumTextView) {
        this.rootCard = cardView;
        this.imageView = appCompatImageView;
        this.textView = robotoMediumTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the card passed to the constructor, not a separately inflated view.
        return this.rootCard;
    }
}
