/*
 * How BaseBindingFragment sets up its dialog: the dialog's theme (0 takes the activity theme's
 * dialog theme), whether back and an outside touch cancel it, and whether it dims what is behind.
 */
package dialog;

public final class DialogOptions {
    public final int theme;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean showBackgroundDim = true;

    public DialogOptions(int theme) {
        this.theme = theme;
    }
}
