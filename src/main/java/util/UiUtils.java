/*
 * View helpers: finding a binding's view by id, and reading a colour from the theme. ByteSlice
 * creates the shared instance on first use.
 */
package util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class UiUtils {
    public static UiUtils instance;

    /**
     * Looks for the id below each direct child of rootView in turn; rootView itself is not
     * matched.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The colour that the view's theme gives the attribute attr.
     */
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
