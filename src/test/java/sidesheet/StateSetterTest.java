/*
 * Checks StateSetter, a command that moves a SideSheetBehavior to a given state for a view. States
 * 1 and 2 are refused with an exception. States 3 and 5 settle the referenced view at once. The
 * move is posted only while an attached parent still awaits layout. Without a referenced view the
 * state is still set.
 */
package sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class StateSetterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SideSheetBehavior sheet = new SideSheetBehavior();
    private final FrameLayout parent = new FrameLayout(activity);
    private final View child = new View(activity);

    /**
     * Lays the 30x40 child out as the activity's content and points viewRef at it; idling the main
     * looper runs the pending layout so the parent has a width before any settling.
     */
    private void sheetOnScreen() {
        parent.addView(child, 30, 40);
        activity.setContentView(parent);
        ShadowLooper.idleMainLooper();
        sheet.viewRef = new WeakReference<>(child);
    }

    @Test
    public void draggingAndSettlingAreRejected() {
        String[] names = {"DRAGGING", "SETTLING"};
        // States 1 and 2 map to names[0] and names[1], so for state 1 the expected message is
        // "STATE_DRAGGING should not be set externally."
        for (int state = 1; state <= 2; state++) {
            try {
                new StateSetter(sheet, state).perform(child);
                // Reached only if perform returns instead of throwing.
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("STATE_" + names[state - 1] + " should not be set externally.", e.getMessage());
            }
        }
    }

    @Test
    public void settlesTheReferencedViewAtOnce() {
        sheetOnScreen();
        assertTrue(new StateSetter(sheet, 3).perform(child));
        assertEquals(3, sheet.state);
        // Expanded (3) puts the child's right edge on the parent's right edge; hidden (5) then
        // puts its left edge there, just past the visible area.
        assertEquals(parent.getWidth(), child.getRight());
        new StateSetter(sheet, 5).perform(child);
        assertEquals(5, sheet.state);
        assertEquals(parent.getWidth(), child.getLeft());
    }

    @Test
    public void postsOnlyWhileTheAttachedParentAwaitsLayout() {
        sheetOnScreen();
        // The attached parent now awaits layout, so perform defers the move and the state stays 0
        // until the looper runs the posted work.
        parent.requestLayout();
        new StateSetter(sheet, 3).perform(child);
        assertEquals(0, sheet.state);
        ShadowLooper.idleMainLooper();
        assertEquals(3, sheet.state);

        // This parent was never attached, and it awaits layout too, yet the state is set during
        // perform, so deferring also needs attachment.
        FrameLayout detached = new FrameLayout(activity);
        View view = new View(activity);
        detached.addView(view);
        detached.requestLayout();
        sheet.viewRef = new WeakReference<>(view);
        new StateSetter(sheet, 5).perform(view);
        assertEquals(5, sheet.state);
    }

    @Test
    public void withoutAViewTheStateGoesToS() {
        // viewRef has not been set here, so it is null.
        new StateSetter(sheet, 3).perform(child);
        assertEquals(3, sheet.state);
        sheet.viewRef = new WeakReference<>(null);
        new StateSetter(sheet, 5).perform(child);
        assertEquals(5, sheet.state);
    }
}
