/*
 * The listener that the agreement dialog gives its no button (id 4); it answers as
 * DialogClickListener does.
 */
package dialog;

import agreement.AgreementDialog;

import click.DialogClickListener;

public final class ButtonClickListener extends DialogClickListener {
    public ButtonClickListener(int id, AgreementDialog dialog) {
        super(id, dialog);
    }
}
