/*
 * Opens AgreementActivity on the user agreement. It passes the same "type" value that the dialog's
 * user agreement link uses as its href.
 */
package agreement;

import android.content.Intent;
import android.view.View;

import com.imeitools.pdf.AgreementActivity;
import com.imeitools.pdf.MaintActivity;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final MaintActivity activity;

    public UserAgreementClickListener(MaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("type", "#USER_AGREEMENT");
        activity.startActivity(intent);
    }
}
