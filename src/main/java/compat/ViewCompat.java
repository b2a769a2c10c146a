/*
 * View calls that MaterialButtonHelper and StateSetter share: relative padding and the
 * attached-to-window check.
 */
package compat;

import android.view.View;

/**
 * Every method here passes its arguments unchanged to the View method of the same name and adds no
 * checks of its own.
 */
public final class ViewCompat {
    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static final class RelativePadding {
        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        public static int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }

        /**
         * Start and end follow the view's layout direction, so in a right-to-left layout start is
         * the right-hand padding.
         */
        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
