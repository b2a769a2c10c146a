/*
 * Stand-in for androidx.fragment's FragmentHostCallback (not on Maven Central): the host that a
 * fragment is attached to, with mContext its context.
 */
package androidx.fragment.app;

import android.content.Context;

public class FragmentHostCallback {
    public final Context mContext;

    public FragmentHostCallback(Context context) {
        this.mContext = context;
    }
}
