// Stand-in for the Google Pay wallet of this device (the Google Pay app is absent here): its id and tokens live in memory for the life of the process.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class StandInWallet implements TapAndPay {

    static final int NO_ACTIVE_WALLET = 15002;
    static final int TOKEN_NOT_FOUND = 15003;
    /** A new token waits this long in the pending state before the wallet activates it. */
    static final long ACTIVATION_DELAY_MS = 2000;

    /** The wallet of the running process; a new application object is a new process, which starts with a fresh one. */
    private static Wallet current;

    static synchronized Wallet of(Context context) {
        Context application = context.getApplicationContext();
        if (current == null || current.application != application) {
            current = new Wallet(application);
        }
        return current;
    }

    private static Wallet of(GoogleApiClient client) {
        return of(client.getContext());
    }

    @Override
    public PendingResult<GetActiveWalletIdResult> getActiveWalletId(GoogleApiClient client) {
        final String id = of(client).walletId;
        final Status status = id != null ? Status.RESULT_SUCCESS : new Status(NO_ACTIVE_WALLET, "No active wallet");
        // The result is complete at once from memory, while the real calls reach the Google Pay
        // service and resolve later.
        return PendingResults.immediatePendingResult(new GetActiveWalletIdResult() {
            @Override
            public String getActiveWalletId() {
                return id;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    @Override
    public PendingResult<GetStableHardwareIdResult> getStableHardwareId(GoogleApiClient client) {
        final String hardwareId = of(client).hardwareId;
        return PendingResults.immediatePendingResult(new GetStableHardwareIdResult() {
            @Override
            public String getStableHardwareId() {
                return hardwareId;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
    }

    @Override
    public PendingResult<GetTokenStatusResult> getTokenStatus(GoogleApiClient client, int tokenServiceProvider, String issuerTokenId) {
        final TokenStatus tokenStatus = of(client).status(issuerTokenId, tokenServiceProvider);
        final Status status = tokenStatus == null ? new Status(TOKEN_NOT_FOUND, "Token not found") : Status.RESULT_SUCCESS;
        return PendingResults.immediatePendingResult(new GetTokenStatusResult() {
            @Override
            public TokenStatus getTokenStatus() {
                return tokenStatus;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    @Override
    public void createWallet(GoogleApiClient client, Activity activity, int requestCode) {
        start(activity, StandInWalletActivity.intent(activity, StandInWalletActivity.CREATE_WALLET), requestCode);
    }

    @Override
    public void pushTokenize(GoogleApiClient client, Activity activity, PushTokenizeRequest request, int requestCode) {
        // Only the opaque card and the token service provider are passed on; the real wallet also
        // uses the request's network, display name, last digits and address.
        Intent intent = StandInWalletActivity.intent(activity, StandInWalletActivity.PUSH_TOKENIZE)
                .putExtra(StandInWalletActivity.EXTRA_OPC, request.getOpaquePaymentCard())
                .putExtra(StandInWalletActivity.EXTRA_TSP, request.getTokenServiceProvider());
        start(activity, intent, requestCode);
    }

    @Override
    public void requestSelectToken(GoogleApiClient client, Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode) {
        start(activity, StandInWalletActivity.intent(activity, StandInWalletActivity.SELECT_TOKEN)
                .putExtra(EXTRA_ISSUER_TOKEN_ID, issuerTokenId)
                .putExtra(StandInWalletActivity.EXTRA_TSP, tokenServiceProvider), requestCode);
    }

    @Override
    public void requestDeleteToken(GoogleApiClient client, Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode) {
        start(activity, StandInWalletActivity.intent(activity, StandInWalletActivity.DELETE_TOKEN)
                .putExtra(EXTRA_ISSUER_TOKEN_ID, issuerTokenId)
                .putExtra(StandInWalletActivity.EXTRA_TSP, tokenServiceProvider), requestCode);
    }

    /** The wallet's screen opens from the main thread, whichever thread asked for it. */
    private void start(Activity activity, Intent intent, int requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> activity.startActivityForResult(intent, requestCode));
    }

    @Override
    public void registerDataChangedListener(GoogleApiClient client, DataChangedListener listener) {
        of(client).listeners.add(listener);
    }

    /** The wallet itself: its id once created, and its tokens by the issuer's token id. */
    static final class Wallet {

        private static final class Token {
            final int tokenServiceProvider;
            int state = TOKEN_STATE_PENDING;
            boolean selected;

            Token(int tokenServiceProvider) {
                this.tokenServiceProvider = tokenServiceProvider;
            }
        }

        final Context application;
        /**
         * A new random id for each wallet, so it changes with each process, whereas the real
         * stable hardware id stays the same for the device.
         */
        final String hardwareId = UUID.randomUUID().toString();
        private final Map<String, Token> tokens = new LinkedHashMap<>();
        private final List<DataChangedListener> listeners = new CopyOnWriteArrayList<>();
        private volatile String walletId;

        Wallet(Context application) {
            this.application = application;
        }

        synchronized TokenStatus status(String issuerTokenId, int tokenServiceProvider) {
            Token token = find(issuerTokenId, tokenServiceProvider);
            return token == null ? null : new TokenStatus(token.state, token.selected);
        }

        synchronized void createWallet() {
            if (walletId == null) {
                walletId = UUID.randomUUID().toString();
                changed();
            }
        }

        /**
         * The opaque payment card's text is the issuer's reference for the new token, which the issuer also reports in
         * its token references. A card already in the wallet keeps its token. The first token of the wallet becomes
         * its default.
         */
        synchronized String pushTokenize(byte[] opaquePaymentCard, int tokenServiceProvider) {
            createWallet();
            String issuerTokenId = new String(opaquePaymentCard, StandardCharsets.UTF_8);
            if (tokens.containsKey(issuerTokenId)) {
                return issuerTokenId;
            }
            Token token = new Token(tokenServiceProvider);
            token.selected = tokens.isEmpty();
            tokens.put(issuerTokenId, token);
            // Every token here turns active after the fixed delay; the real wallet may keep a
            // token waiting until the issuer verifies the user.
            new Handler(Looper.getMainLooper()).postDelayed(() -> activate(token), ACTIVATION_DELAY_MS);
            changed();
            return issuerTokenId;
        }

        private synchronized void activate(Token token) {
            if (token.state == TOKEN_STATE_PENDING && tokens.containsValue(token)) {
                token.state = TOKEN_STATE_ACTIVE;
                changed();
            }
        }

        /** Only an active token can become the default. */
        synchronized boolean selectToken(String issuerTokenId, int tokenServiceProvider) {
            Token token = find(issuerTokenId, tokenServiceProvider);
            if (token == null || token.state != TOKEN_STATE_ACTIVE) {
                return false;
            }
            for (Token other : tokens.values()) {
                other.selected = other == token;
            }
            changed();
            return true;
        }

        synchronized boolean deleteToken(String issuerTokenId, int tokenServiceProvider) {
            if (find(issuerTokenId, tokenServiceProvider) == null) {
                return false;
            }
            tokens.remove(issuerTokenId);
            changed();
            return true;
        }

        private Token find(String issuerTokenId, int tokenServiceProvider) {
            Token token = issuerTokenId == null ? null : tokens.get(issuerTokenId);
            return token != null && token.tokenServiceProvider == tokenServiceProvider ? token : null;
        }

        private void changed() {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (DataChangedListener listener : listeners) {
                    listener.onDataChanged();
                }
            });
        }
    }
}
