/*
 * A command run on a view, such as StateSetter; a returns whether the view took it.
 */
package h0;

import android.view.View;

public interface k_2 {
    boolean a(View view);
}
