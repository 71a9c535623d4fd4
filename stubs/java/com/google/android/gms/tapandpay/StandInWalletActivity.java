// Stand-in for the Google Pay app's screens (the app is absent here): does what the caller asked on the in-memory wallet, at once, and returns the result to the caller.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StandInWalletActivity extends Activity {

    static final String CREATE_WALLET = "com.google.android.gms.tapandpay.CREATE_WALLET";
    static final String PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE";
    static final String SELECT_TOKEN = "com.google.android.gms.tapandpay.SELECT_TOKEN";
    static final String DELETE_TOKEN = "com.google.android.gms.tapandpay.DELETE_TOKEN";
    static final String EXTRA_OPC = "opaque_payment_card";
    static final String EXTRA_TSP = "token_service_provider";

    static Intent intent(Context context, String action) {
        return new Intent(context, StandInWalletActivity.class).setAction(action);
    }

    /**
     * Finishes in onCreate without a screen or a user step, so the result rests only on the
     * wallet's state; the Google Pay app's flows let the user cancel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        StandInWallet.Wallet wallet = StandInWallet.of(this);
        String tokenId = request.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID);
        int tokenServiceProvider = request.getIntExtra(EXTRA_TSP, 0);
        switch (String.valueOf(request.getAction())) {
            case CREATE_WALLET:
                wallet.createWallet();
                setResult(RESULT_OK);
                break;
            case PUSH_TOKENIZE:
                byte[] opaquePaymentCard = request.getByteArrayExtra(EXTRA_OPC);
                if (opaquePaymentCard == null || opaquePaymentCard.length == 0) {
                    setResult(RESULT_CANCELED);
                    break;
                }
                String issuerTokenId = wallet.pushTokenize(opaquePaymentCard, tokenServiceProvider);
                setResult(RESULT_OK, new Intent().putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, issuerTokenId));
                break;
            case SELECT_TOKEN:
                setResult(wallet.selectToken(tokenId, tokenServiceProvider) ? RESULT_OK : RESULT_CANCELED);
                break;
            case DELETE_TOKEN:
                setResult(wallet.deleteToken(tokenId, tokenServiceProvider) ? RESULT_OK : RESULT_CANCELED);
                break;
            default:
                setResult(RESULT_CANCELED);
                break;
        }
        finish();
    }
}
