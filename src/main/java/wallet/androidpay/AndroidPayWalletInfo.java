/*
 * Mutable holder of an Android Pay wallet's app, device and wallet identifiers, printed by
 * toString.
 */
package wallet.androidpay;

/**
 * Android Pay wallet metadata.
 */
public class AndroidPayWalletInfo {

	public String appId, deviceId, walletId;

	@Override
	public String toString() {
		return String
				.format("AndroidPayWalletInfo{walletId=%s, deviceId=%s, appId=%s}", walletId, deviceId, appId);
	}
}
