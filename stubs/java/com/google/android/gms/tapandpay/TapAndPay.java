// Stand-in for Google Pay's TapAndPay API (the TapAndPay SDK and the Google Pay app are not served here): its calls reach the in-memory wallet of this device, StandInWallet.
package com.google.android.gms.tapandpay;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;

public interface TapAndPay {

    int TOKEN_STATE_PENDING = 2;
    int TOKEN_STATE_ACTIVE = 5;
    String EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id";

    Api<Api.ApiOptions.NoOptions> TAP_AND_PAY_API = new Api<>("TapAndPay.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    TapAndPay TapAndPay = new StandInWallet();

    interface GetActiveWalletIdResult extends Result {
        String getActiveWalletId();
    }

    interface GetStableHardwareIdResult extends Result {
        String getStableHardwareId();
    }

    interface GetTokenStatusResult extends Result {
        TokenStatus getTokenStatus();
    }

    interface DataChangedListener {
        void onDataChanged();
    }

    /** Fails with status 15002 (no active wallet) until a wallet is created. */
    PendingResult<GetActiveWalletIdResult> getActiveWalletId(GoogleApiClient client);

    PendingResult<GetStableHardwareIdResult> getStableHardwareId(GoogleApiClient client);

    /** Fails with status 15003 (token not found) for a token the wallet does not hold. */
    PendingResult<GetTokenStatusResult> getTokenStatus(GoogleApiClient client, int tokenServiceProvider, String issuerTokenId);

    /** Answers through the activity's onActivityResult with requestCode. */
    void createWallet(GoogleApiClient client, Activity activity, int requestCode);

    /** Answers through onActivityResult; on success the data holds EXTRA_ISSUER_TOKEN_ID. */
    void pushTokenize(GoogleApiClient client, Activity activity, PushTokenizeRequest request, int requestCode);

    void requestSelectToken(GoogleApiClient client, Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode);

    void requestDeleteToken(GoogleApiClient client, Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode);

    /** The listener hears of each change of the wallet, on the main thread. */
    void registerDataChangedListener(GoogleApiClient client, DataChangedListener listener);
}
