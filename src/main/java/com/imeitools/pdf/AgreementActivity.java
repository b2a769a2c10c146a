/*
 * Shows one agreement, named by the "type" extra with the same values as the dialog's links:
 * "#USER_AGREEMENT" or "#PRIVACY_AGREEMENT".
 */
package com.imeitools.pdf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        boolean privacy = "#PRIVACY_AGREEMENT".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(
                privacy ? R.string.privacy_agreement_title : R.string.user_agreement_title);
        ((TextView) findViewById(R.id.tv_text)).setText(
                privacy ? R.string.privacy_agreement_text : R.string.user_agreement_text);
    }
}
