/*
 * Stand-in (stubs/android) for the Skeleton library's SkeletonScreen (com.ethanhua:skeleton),
 * which is not served. Placeholder content shown while the real content loads.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
