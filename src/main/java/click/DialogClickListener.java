/*
 * Answers the agreement dialog from one of its buttons: id 3 is the yes button and 4 the no
 * button. The dialog closes, and onResult gets true for yes and false otherwise.
 */
package click;

import android.view.View;

import agreement.AgreementDialog;

public class DialogClickListener implements View.OnClickListener {
    public final int id;
    public final AgreementDialog dialog;

    public DialogClickListener(int id, AgreementDialog dialog) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.onResult.invoke(id == 3);
    }
}
