/*
 * Stand-in for Material Components' SideSheetBehavior (not on Maven Central) with the members that
 * sidesheet/ calls: viewRef refers to the sheet's view, setStateInternal records a state, and
 * startSettling moves the view at once, with no drag helper or animation.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> viewRef;
    public int state;

    /**
     * Records the state without moving anything.
     */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /**
     * Puts the view inside its parent's right edge when expanded (3), and just past it when hidden
     * (5), then records the state.
     */
    public void startSettling(View child, int state, boolean animate) {
        int parentRight = ((View) child.getParent()).getWidth();
        int left = state == 3 ? parentRight - child.getWidth() : parentRight;
        child.offsetLeftAndRight(left - child.getLeft());
        setStateInternal(state);
    }
}
