/*
 * Immutable, serializable carrier of a transaction reference string and a quick-payment flag,
 * built by Jackson from the JSON properties txnRef and quickPayment through the annotated
 * constructor.
 */
package payment.transaction;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TxnReference implements Serializable {

  private static final long serialVersionUID = 8923949239592468638L;

  /**
   * Boxed, so an absent JSON property leaves it null rather than false.
   */
  private final Boolean quickPayment;

  private final String txnRef;

  @JsonCreator
  public TxnReference(@JsonProperty("txnRef") String txnRef,
      @JsonProperty("quickPayment") Boolean quickPayment) {
    this.txnRef = txnRef;
    this.quickPayment = quickPayment;
  }

  public Boolean getQuickPayment() {
    return quickPayment;
  }

  public String getTxnRef() {
    return txnRef;
  }
}
