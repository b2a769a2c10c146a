/*
 * Stand-in for androidx.fragment's DialogFragment (not on Maven Central), on the platform's
 * android.app.DialogFragment: mHost is the host while the fragment is attached and null otherwise,
 * and requireContext() is the host's context.
 */
package androidx.fragment.app;

import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {
    public FragmentHostCallback mHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHost = new FragmentHostCallback(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }

    public final Context requireContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost.mContext;
    }
}
