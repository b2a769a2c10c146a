/*
 * Implements k_2's a(View) callback to move a SideSheetBehavior to a fixed target state. States 1
 * and 2 are rejected with an exception. Any other state is applied through SettleRunnable when the
 * sheet's referenced view exists, or passed to the sheet's s method when it does not. The runnable
 * is posted to the view, rather than run at once, when the parent has a layout request pending and
 * ViewCompat.isAttachedToWindow(child) returns true.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.ViewCompat;
import compat.ViewMetadata;

import h0.k_2;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class StateSetter implements k_2 {
    public final SideSheetBehavior sheet;
    public final int state;

    public StateSetter(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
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
            Reference n = this.sheet.n;
            // When n is null or its referent has been collected, the state goes straight to s.
            if (n != null && n.get() != null) {
                View child = (View)this.sheet.n.get();
                SettleRunnable settleRunnable = new SettleRunnable(this.sheet, state);
                ViewParent parent = child.getParent();
                // Post the change while the child is still being laid out
                boolean runnable = false;
                if (parent != null && parent.isLayoutRequested()) {
                    WeakHashMap<View, ViewMetadata> map = ViewCompat.animatorMap;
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
                this.sheet.s(state);
            }

            // Returns true for every state it accepts. The two rejected states throw instead of
            // returning false.
            return true;
        }
    }

}
