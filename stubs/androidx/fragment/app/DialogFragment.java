/*
 * Stand-in for androidx.fragment's DialogFragment (not on Maven Central), on the platform's
 * android.app.DialogFragment: t is the host while the fragment is attached and null otherwise, and
 * J() is the host's context.
 */
package androidx.fragment.app;

import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {
    public FragmentHostCallback t;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t = new FragmentHostCallback(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
    }

    public final Context J() {
        if (t == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return t.c;
    }
}
