/*
 * Routes entry into BLIK to one screen. A quick payment goes to BlikCodeActivity with the flag
 * passed on. Without an assigned account the user goes to enrollment. Otherwise a pending
 * transaction id opens BlikAuthActivity, and when there is none the code screen opens. The
 * activity starts the next screen but does not finish itself.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Intent;
import android.os.Bundle;

import payment.transaction.TxnReference;

import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.fcm.PushContext;

public class BlikActivity extends InjectableFragmentActivity {
    BlikManager blikManager;

    @Override
    protected boolean isLoginRequired() {
        // Routing runs without a login; screens that need one can ask for it themselves.
        return false;
    }

    @Override
    protected void onAuthenticatedCreate(final Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        Intent intent;

        boolean quickPayment = getIntent().getBooleanExtra("BLIK_QUICK_PAYMENT", false); // flag to distinguish quick-payment and non-quick payment

        if (quickPayment) {
            intent = new Intent(this, BlikCodeActivity.class);
            intent.putExtra("BLIK_QUICK_PAYMENT", quickPayment);
            startActivity(intent);
            return;
        }
        if (!blikManager.hasAssignedAccount()) {
            startActivity(new Intent(this, BlikEnrollmentActivity.class));
        } else {
            if (blikManager.getTransactionId() != null) {
                intent = new Intent(this, BlikAuthActivity.class);
                // BlikAuthActivity reads this TxnReference under the same key. The false flag
                // marks it as not a quick payment, so that screen will require login.
                intent.putExtra(PushContext.BLIK_AUTH.getContext(), new TxnReference(blikManager.getTransactionId(), false));
            } else {
                intent = new Intent(this, BlikCodeActivity.class);
            }

            startActivity(intent);
        }
    }
}
