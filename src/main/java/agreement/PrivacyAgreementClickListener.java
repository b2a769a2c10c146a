/*
 * Opens AgreementActivity on the privacy agreement. It passes the same "type" value that the
 * dialog's privacy link carries as its href.
 */
package agreement;

import android.content.Intent;
import android.view.View;

import com.imeitools.pdf.AgreementActivity;
import com.imeitools.pdf.MaintActivity;

public final class PrivacyAgreementClickListener implements View.OnClickListener {
    public final MaintActivity activity;

    public PrivacyAgreementClickListener(MaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("type", "#PRIVACY_AGREEMENT");
        activity.startActivity(intent);
    }
}
