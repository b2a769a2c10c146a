/*
 * Stand-in for androidx.fragment's FragmentHostCallback (not on Maven Central): the host that a
 * fragment is attached to, with c its context.
 */
package androidx.fragment.app;

import android.content.Context;

public class FragmentHostCallback {
    public final Context c;

    public FragmentHostCallback(Context c) {
        this.c = c;
    }
}
