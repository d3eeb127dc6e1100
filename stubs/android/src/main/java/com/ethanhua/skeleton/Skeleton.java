/*
 * Stand-in (stubs/android) for the Skeleton library's entry point (com.ethanhua:skeleton), which
 * is not served. Skeleton.bind(recyclerView).adapter(a).load(layoutRes).count(n).shimmer(b).show()
 * puts placeholder rows in the RecyclerView; hide() on the result gives it its adapter back.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
