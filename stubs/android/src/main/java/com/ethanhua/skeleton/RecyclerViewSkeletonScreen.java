/*
 * Stand-in (stubs/android) for the Skeleton library's RecyclerViewSkeletonScreen
 * (com.ethanhua:skeleton), which is not served. show() swaps the RecyclerView's adapter for one
 * that shows `count` rows of the `load` layout (inflated, not clickable); hide() sets the real
 * adapter (the one given to adapter(..)) back. shimmer(..) is taken but not animated: an endless
 * animation would keep a JVM run's main looper busy.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final SkeletonAdapter skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        this.recyclerView = builder.recyclerView;
        this.actualAdapter = builder.actualAdapter;
        this.skeletonAdapter = new SkeletonAdapter(builder.layoutRes, builder.count);
    }

    @Override
    public void show() {
        if (recyclerView.getAdapter() != skeletonAdapter) {
            recyclerView.setAdapter(skeletonAdapter);
        }
    }

    @Override
    public void hide() {
        if (recyclerView.getAdapter() != actualAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int layoutRes;
        private int count = 10;

        public Builder(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("recyclerView must not be null");
            }
            this.recyclerView = recyclerView;
        }

        /** The real adapter, given back by hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        /** The layout of one placeholder row. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** How many placeholder rows (default 10). */
        public Builder count(int count) {
            if (count < 0) {
                throw new IllegalArgumentException("count must not be negative: " + count);
            }
            this.count = count;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            // The library falls back to its own default row layout when load(..) is not called;
            // this stub throws instead.
            if (layoutRes == 0) {
                throw new IllegalStateException("load(layoutRes) must be called before show()");
            }
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** n rows of one layout, nothing bound. */
    private static final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;

        SkeletonAdapter(int layoutRes, int count) {
            this.layoutRes = layoutRes;
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            row.setClickable(false);
            row.setFocusable(false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
