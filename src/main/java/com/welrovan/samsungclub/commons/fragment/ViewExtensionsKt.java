/*
 * Static helpers for views: showing and hiding, greying out a disabled button, and loading URLs
 * into an ImageView with Glide. All Glide calls use the application context, so loads are not
 * bound to an activity or fragment lifecycle.
 */
package com.welrovan.samsungclub.commons.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import uy.moonideas.samsungclub.R;

public final class ViewExtensionsKt {

    public static final void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void invisible(View view) {
        // Uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    public static final void greyMe(Button button) {
        button.setEnabled(false);
        Drawable drw = button.getBackground();
        // SRC_ATOP tints the existing background in place, keeping its shape but replacing its
        // colour.
        drw.setColorFilter(ContextCompat.getColor(button.getContext().getApplicationContext(), R.color.detailActionIcons),
                PorterDuff.Mode.SRC_ATOP);
        button.setTextColor(ContextCompat.getColor(button.getContext().getApplicationContext(), R.color.greyItem));
    }

    public static final ViewTarget<ImageView, Drawable> loadFromUrl(ImageView imageView, String url) {
        return Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().dontAnimate())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static final ViewTarget<ImageView, Drawable> loadCircularFromUrl(ImageView imageView, String url) {
        return Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static final void loadUrlAndPostponeEnterTransition(ImageView imageView, String url,
            FragmentActivity activity, boolean isCircular) {
        // The caller must already have postponed the activity's enter transition, because the
        // target resumes it on success or failure. Neither branch adds a crossfade; the image is
        // set directly.
        ActivityImageTarget uiTarget = new ActivityImageTarget(imageView, activity);
        if (isCircular) {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .into(uiTarget);
        } else {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(url)
                    .into(uiTarget);
        }
    }
}
