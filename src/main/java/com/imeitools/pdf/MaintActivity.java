/*
 * The launcher screen: a button that asks for the user's agreement in AgreementDialog, and links
 * to the two agreements. It initializes AppState first, because the dialog's HtmlFormatter reads
 * the main colour through it.
 */
package com.imeitools.pdf;

import android.app.Activity;
import android.os.Bundle;

import agreement.AgreementDialog;
import agreement.MaintButtonListener;
import agreement.PrivacyAgreementClickListener;
import agreement.UserAgreementClickListener;

import core.AppState;

import kotlin.Unit;

public class MaintActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.instance.getValue().initialize(this);
        setContentView(R.layout.activity_maint);
        findViewById(R.id.button).setOnClickListener(new MaintButtonListener(this));
        findViewById(R.id.tv_user_agreement).setOnClickListener(new UserAgreementClickListener(this));
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(new PrivacyAgreementClickListener(this));
    }

    /**
     * Shows the agreement dialog. Declining closes this screen; agreeing leaves it open.
     */
    public void handleButtonClick() {
        new AgreementDialog(agreed -> {
            if (!agreed) {
                finish();
            }
            return Unit.INSTANCE;
        }).show(getFragmentManager(), "agreement");
    }
}
