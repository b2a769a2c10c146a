/*
 * Sends a click on a view to the activity's handleButtonClick method.
 */
package agreement;

import android.view.View;

import com.imeitools.pdf.MaintActivity;

public final class MaintButtonListener implements View.OnClickListener {
    public final MaintActivity activity;

    public MaintButtonListener(MaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleButtonClick();
    }
}
