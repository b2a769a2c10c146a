/*
 * When run, passes the sheet's referenced view and the stored state to the sheet's startSettling
 * with false, and does nothing if the view is gone.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;

    public SettleRunnable(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final void run() {
        // The reference is read when the runnable runs, not when it is posted, so a view collected
        // in the meantime is skipped.
        View view = this.sheet.viewRef.get();
        if (view != null) {
            this.sheet.startSettling(view, this.state, false);
        }
    }

}
