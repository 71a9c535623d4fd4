/*
 * Immutable snapshot of a finished transaction: amount and currency text, type, auth mode, two
 * references, merchant details, a response code, two dates and four free text lines. Every field
 * is set through the nested builder, whose build copies the values into a new instance; Jackson
 * deserializes through the same builder because of the class annotation. Nothing is validated, so
 * any field may be null, and there is no equals or hashCode, so instances compare by identity.
 */
package app.payment.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@JsonDeserialize(builder = TransactionResult.TransactionResultBuilder.class)
public class TransactionResult implements Serializable {

  /**
   * Fixed, so the serialization check uses this value instead of one computed from the class
   * shape.
   */
  private static final long serialVersionUID = 4000438843093121654L;

  private final BigDecimal amount;

  /**
   * Held as a plain string rather than the currency type that Money uses, so no parsing or
   * checking takes place.
   */
  private final String currency;

  private final TransactionType transType;

  private final AuthMode authMode;

  private final String issTxnRef;

  private final String pspTxnRef;

  /**
   * Stored by reference; MerchantDetails has no setters, so sharing it does not expose the nested
   * details to change.
   */
  private final MerchantDetails merchantDetails;

  private final String isoRespCode;

  /**
   * java.util.Date is mutable, and the reference is stored and returned as is, so a caller that
   * changes the date it passed in or got back changes this object's date too.
   */
  private final Date transDate;

  private final Date detailsCreationDate;

  private final String line1;

  private final String line2;

  private final String line3;

  private final String line4;

  /**
   * Private; copies the builder's current values, so later builder calls leave this instance
   * unchanged, though the Date objects stay shared with the builder.
   */
  private TransactionResult(final TransactionResultBuilder builder) {
    this.amount = builder.amount;
    this.currency = builder.currency;
    this.transType = builder.transType;
    this.authMode = builder.authMode;
    this.issTxnRef = builder.issTxnRef;
    this.pspTxnRef = builder.pspTxnRef;
    this.merchantDetails = builder.merchantDetails;
    this.isoRespCode = builder.isoRespCode;
    this.transDate = builder.transDate;
    this.detailsCreationDate = builder.detailsCreationDate;
    this.line1 = builder.line1;
    this.line2 = builder.line2;
    this.line3 = builder.line3;
    this.line4 = builder.line4;
  }

  /**
   * @return the amount
   */
  public BigDecimal getAmount() {
    return this.amount;
  }

  /**
   * @return the authMode
   */
  public AuthMode getAuthMode() {
    return this.authMode;
  }

  /**
   * @return the currency
   */
  public String getCurrency() {
    return this.currency;
  }

  /**
   * @return the detailsCreationDate
   */
  public Date getDetailsCreationDate() {
    return this.detailsCreationDate;
  }

  /**
   * @return the isoRespCode
   */
  public String getIsoRespCode() {
    return this.isoRespCode;
  }

  /**
   * @return the issTxnRef
   */
  public String getIssTxnRef() {
    return this.issTxnRef;
  }

  /**
   * @return the line1
   */
  public String getLine1() {
    return this.line1;
  }

  /**
   * @return the line2
   */
  public String getLine2() {
    return this.line2;
  }

  /**
   * @return the line3
   */
  public String getLine3() {
    return this.line3;
  }

  /**
   * @return the line4
   */
  public String getLine4() {
    return this.line4;
  }

  /**
   * @return the merchantDetails
   */
  public MerchantDetails getMerchantDetails() {
    return this.merchantDetails;
  }

  /**
   * @return the pspTxnRef
   */
  public String getPspTxnRef() {
    return this.pspTxnRef;
  }

  /**
   * @return the transDate
   */
  public Date getTransDate() {
    // Returns the same Date object the builder received; treat it as read-only.
    return this.transDate;
  }

  /**
   * @return the transType
   */
  public TransactionType getTransType() {
    return this.transType;
  }

  /**
   * With no prefix, a JSON property such as issTxnRef binds to the builder method issTxnRef(...),
   * and build is called after all properties are read.
   */
  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class TransactionResultBuilder {

    private BigDecimal amount;

    private String currency;

    private TransactionType transType;

    private AuthMode authMode;

    private String issTxnRef;

    private String pspTxnRef;

    private MerchantDetails merchantDetails;

    private String isoRespCode;

    private Date transDate;

    private Date detailsCreationDate;

    private String line1;

    private String line2;

    private String line3;

    private String line4;

    /**
     * Stored as given, scale included, so 10 and 10.00 stay distinguishable.
     */
    public TransactionResultBuilder amount(final BigDecimal amount) {
      this.amount = amount;
      return this;
    }

    public TransactionResultBuilder authMode(final AuthMode authMode) {
      this.authMode = authMode;
      return this;
    }

    /**
     * Can be called repeatedly; each call yields a separate instance holding the values set so
     * far, with unset fields null.
     */
    public TransactionResult build() {
      return new TransactionResult(this);
    }

    public TransactionResultBuilder currency(final String currency) {
      this.currency = currency;
      return this;
    }

    public TransactionResultBuilder detailsCreationDate(final Date detailsCreationDate) {
      this.detailsCreationDate = detailsCreationDate;
      return this;
    }

    public TransactionResultBuilder isoRespCode(final String isoRespCode) {
      this.isoRespCode = isoRespCode;
      return this;
    }

    public TransactionResultBuilder issTxnRef(final String issTxnRef) {
      this.issTxnRef = issTxnRef;
      return this;
    }

    public TransactionResultBuilder line1(final String line1) {
      this.line1 = line1;
      return this;
    }

    public TransactionResultBuilder line2(final String line2) {
      this.line2 = line2;
      return this;
    }

    public TransactionResultBuilder line3(final String line3) {
      this.line3 = line3;
      return this;
    }

    public TransactionResultBuilder line4(final String line4) {
      this.line4 = line4;
      return this;
    }

    public TransactionResultBuilder merchantDetails(final MerchantDetails merchantDetails) {
      this.merchantDetails = merchantDetails;
      return this;
    }

    public TransactionResultBuilder pspTxnRef(final String pspTxnRef) {
      this.pspTxnRef = pspTxnRef;
      return this;
    }

    public TransactionResultBuilder transDate(final Date transDate) {
      this.transDate = transDate;
      return this;
    }

    public TransactionResultBuilder transType(final TransactionType transType) {
      this.transType = transType;
      return this;
    }

  }

}
