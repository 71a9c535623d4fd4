/*
 * Serializable holder of a wallet card's last digits, network and opc.
 */
package wallet.androidpay;

import app.card.CardNetwork;

import java.io.Serializable;

public class WalletCard implements Serializable {
	public String lastDigits;
	public CardNetwork cardNetwork;
	public String opc;
}
