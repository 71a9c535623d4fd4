/*
 * Keeps BLIK session state: the assigned account, the account list, the current code, the
 * transaction and an enabled flag. Accounts load through PlanetApi as a chain: the assigned
 * account is fetched first and, only on success, the account list. When the list arrives, each
 * registered VersionCheckCallback gets onCheckDone; a failure at either step gives onCheckFailed
 * instead. Coming to the foreground starts the chain, while going to the background or clearing
 * the component drops the accounts and the transaction.
 */
package com.landavia.planetmobile.android.blik;

import android.util.Log;

import app.payment.model.BankAccount;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.PlanetMobileApplication.ComponentCleanable;
import com.landavia.planetmobile.android.PlanetMobileApplication.ForegroundListener;
import com.landavia.planetmobile.android.PlanetMobileApplication.VersionCheckCallback;
import com.landavia.planetmobile.android.api.ApiError;
import com.landavia.planetmobile.android.api.PlanetApi;

import java.util.LinkedList;
import java.util.List;

public class BlikManager implements ComponentCleanable, ForegroundListener {

    protected static final String TAG = BlikManager.class.getSimpleName();

    // state
    private List<BankAccount> accounts;
    private BlikCode code;
    private String transactionId;
    private long transactionTimestamp;
    private BankAccount assignedAccount;
    private boolean enabled;

    private final PlanetApi service;
    /**
     * Listeners are notified in registration order, and addListener keeps each one at most once.
     */
    private List<VersionCheckCallback> listeners = new LinkedList<>();

    public BlikManager(final PlanetMobileApplication application) {
        // The API is taken from the application's component once here and used for every later
        // request.
        service = application.getAppComponent().getPlanetApi();
    }

    // callbacks

    private void onAssignedAccountLoaded(final BankAccount account) {
        Log.d(TAG, "BLIK assigned account loaded");
        assignedAccount = account;
        // The list request starts only after the assigned account is stored, so when listeners
        // hear onCheckDone both getCurrentAccount and getAccounts are set.
        loadAccounts();
    }

    private void onAssignedAccountFailed(final ApiError error) {
        Log.e(TAG, "Failed to load BLIK assigned account: " + error.getMessage());
        // Listeners learn of the failure, but the accounts list keeps its previous value and is
        // not requested.
        notifyError(error);
    }

    private void onAccountsLoaded(final List<BankAccount> accounts) {
        Log.d(TAG, "BLIK accounts loaded");
        this.accounts = accounts;
        notifyAccountsLoaded();
    }

    private void onAccountsFailed(final ApiError error) {
        Log.e(TAG, "Failed to load BLIK accounts: " + error.getMessage());
        notifyError(error);
    }

    // service methods

    private void loadAssignedAccount() {
        service.getBlikAssignedAccount(
                account -> onAssignedAccountLoaded(account),
                error -> onAssignedAccountFailed(error)
        );
    }

    private void loadAccounts() {
        service.getBlikAccounts(
                accounts -> onAccountsLoaded(accounts),
                error -> onAccountsFailed(error)
        );
    }

    // notifing

    private void notifyError(final ApiError error) {
        for (VersionCheckCallback listener : listeners) {
            listener.onCheckFailed(error);
        }
    }

    private void notifyAccountsLoaded() {
        for (VersionCheckCallback listener : listeners) {
            listener.onCheckDone();
        }
    }

    // getters and setters

    public List<BankAccount> getAccounts() {
        // Null until the first successful load, and null again after the state is cleared.
        return accounts;
    }
    public BankAccount getCurrentAccount() {
        return assignedAccount;
    }
    public String getTransactionId() {
        return transactionId;
    }
    public boolean hasAssignedAccount() {
        return assignedAccount != null;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public BlikCode getCode() {
        return code;
    }
    public void setTransactionTimestamp(long transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
    public void setCode(BlikCode code) {
        this.code = code;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // listeners

    public void addListener(VersionCheckCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(VersionCheckCallback listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    // other public methods

    public void reloadAccounts() {
        // Restarts the whole chain from the assigned account, not just the list.
        loadAssignedAccount();
    }
    public void resetTransaction() {
        // Only transaction data is reset; the code and enabled flag are left as they are.
        transactionId = null;
        transactionTimestamp = 0;
    }

    // component cleanable

    private void clearState() {
        // The code and enabled flag survive this, so a code set before going to the background is
        // still returned by getCode afterwards.
        accounts = null;
        assignedAccount = null;
        resetTransaction();
    }

    @Override
    public void clearComponent() {
        clearState();
    }

    // foreground listener

    @Override
    public void onForegroundChanged(boolean isForeground) {
        if (isForeground) {
            loadAssignedAccount();
        } else {
            clearState();
        }
    }
}
