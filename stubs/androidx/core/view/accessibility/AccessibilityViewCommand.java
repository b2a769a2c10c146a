/*
 * Stand-in for androidx.core's AccessibilityViewCommand (not on Maven Central): a command run on a
 * view, such as StateSetter; perform returns whether the view took it. The command arguments,
 * which nothing here reads, are left out.
 */
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}
