/*
 * A dialog fragment whose view comes from a binding: onCreateView keeps the binding that
 * inflateBinding builds and returns its root, and the dialog follows getDialogOptions.
 */
package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import dialog.DialogOptions;

public abstract class BaseBindingFragment<T extends ViewBinding> extends DialogFragment {
    private T binding;

    public abstract T inflateBinding(LayoutInflater inflater);

    public abstract DialogOptions getDialogOptions();

    public final T getBinding() {
        return binding;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogOptions options = getDialogOptions();
        Dialog dialog = new Dialog(getActivity(), options.theme);
        // The fragment hands its own cancelable flag to the dialog once the dialog has its view.
        setCancelable(options.cancelable);
        dialog.setCanceledOnTouchOutside(options.canceledOnTouchOutside);
        if (options.showBackgroundDim) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater);
        return binding.getRoot();
    }
}
