/*
 * Connects a Glide load to an activity's postponed enter transition. Glide first calls getSize,
 * then either onResourceReady or onLoadFailed, and both resume the transition so the screen is not
 * left waiting. Once removeCallback clears the view and activity fields, those callbacks skip the
 * work that needs them.
 */
package com.welrovan.samsungclub.commons.fragment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that sets the loaded image on the view and resumes the calling activity's
 * postponed enter transition once the load finishes or fails.
 */
final class ActivityImageTarget extends BaseTarget<Drawable> {
    /**
     * Nullable and mutable, because removeCallback or the setters can change them while a load is
     * pending.
     */
    private ImageView imageView;
    private FragmentActivity activity;

    public ActivityImageTarget(ImageView imageView, FragmentActivity activity) {
        this.imageView = imageView;
        this.activity = activity;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    // Releases the view and activity references
    @Override
    public void removeCallback(SizeReadyCallback cb) {
        // After this runs, a later onResourceReady neither sets the image nor resumes the
        // transition.
        imageView = null;
        activity = null;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The field is copied to a local so the reference that was null-checked is the one used.
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageDrawable(resource);
        }
        FragmentActivity activity = this.activity;
        if (activity != null) {
            activity.supportStartPostponedEnterTransition();
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The error drawable is not put on the view; only the transition is resumed.
        super.onLoadFailed(errorDrawable);
        FragmentActivity activity = this.activity;
        if (activity != null) {
            activity.supportStartPostponedEnterTransition();
        }
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Request the image at its original size
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }
}
