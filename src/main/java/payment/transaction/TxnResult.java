/*
 * Immutable, serializable outcome of a transaction: the reference, a TxnStatus and the
 * quick-payment flag, created by Jackson through the annotated constructor from the JSON
 * properties of the same names.
 */
package payment.transaction;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TxnResult implements Serializable {

    private static final long serialVersionUID = -4982651294035370700L;

    private final Boolean quickPayment;

    private final String txnRef;

    /**
     * Jackson reads this from JSON by constant name, so renaming a TxnStatus constant changes
     * which input is accepted.
     */
    private final TxnStatus txnStatus;

    @JsonCreator
    public TxnResult(@JsonProperty("txnRef") String txnRef,
            @JsonProperty("txnStatus") TxnStatus txnStatus,
            @JsonProperty("quickPayment") Boolean quickPayment) {
        this.txnRef = txnRef;
        this.txnStatus = txnStatus;
        this.quickPayment = quickPayment;
    }

    public Boolean getQuickPayment() {
        return quickPayment;
    }

    public String getTxnRef() {
        return txnRef;
    }

    public TxnStatus getTxnStatus() {
        return txnStatus;
    }
}
