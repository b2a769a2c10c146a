/*
 * Implements AccessibilityViewCommand's perform(View) to move a SideSheetBehavior to a fixed target
 * state. States 1 and 2 are rejected with an exception. Any other state is applied through
 * SettleRunnable when the sheet's referenced view exists, or passed to the sheet's setStateInternal
 * when it does not. The runnable is posted to the view, rather than run at once, when the parent
 * has a layout request pending and ViewCompat.isAttachedToWindow(child) returns true.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.lang.ref.Reference;

public final class StateSetter implements AccessibilityViewCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    public StateSetter(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        this.sheet.getClass();
        int state = this.state;
        // The message names the state: 1 gives "STATE_DRAGGING should not be set externally." and
        // 2 gives the SETTLING version.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(
                    new StringBuilder("STATE_")
                            .append(state == 1 ? "DRAGGING" : "SETTLING")
                            .append(" should not be set externally.")
                            .toString()
            );
        } else {
            Reference<View> viewRef = this.sheet.viewRef;
            // When viewRef is null or its referent has been collected, the state goes straight to
            // setStateInternal.
            if (viewRef != null && viewRef.get() != null) {
                View child = viewRef.get();
                SettleRunnable settleRunnable = new SettleRunnable(this.sheet, state);
                ViewParent parent = child.getParent();
                // Post the change while the child is still being laid out
                boolean runnable = false;
                if (parent != null && parent.isLayoutRequested()) {
                    if (ViewCompat.isAttachedToWindow(child)) {
                        runnable = true;
                    }
                }

                if (runnable) {
                    child.post(settleRunnable);
                } else {
                    settleRunnable.run();
                }
            } else {
                this.sheet.setStateInternal(state);
            }

            // Returns true for every state it accepts. The two rejected states throw instead of
            // returning false.
            return true;
        }
    }

}
