/*
 * The views of the agreement_dialog layout that AgreementDialog uses, as its inflateBinding finds
 * them.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import rounded.RoundedTextView;

/**
 * The constructor stores the views it is given without any lookup or null check, so each field is
 * only as valid as the view its caller found.
 */
public final class AgreementDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvContent;
    public final RoundedTextView tvNo;
    public final RoundedTextView tvYes;

    public AgreementDialogBinding(ConstraintLayout root, TextView tvContent, RoundedTextView tvNo,
                                  RoundedTextView tvYes) {
        this.root = root;
        this.tvContent = tvContent;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    /**
     * This narrows the View that ViewBinding returns to ConstraintLayout, and
     * BaseBindingFragment.onCreateView returns this root as the fragment's view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
