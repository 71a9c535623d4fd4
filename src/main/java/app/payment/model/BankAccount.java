/*
 * Immutable value holding a bank name, account number, status and type, which Jackson builds
 * through the annotated constructor from JSON properties of the same names. Equality and hash code
 * cover all four fields, so two instances with equal fields act as the same key in maps and sets.
 * The class is Serializable with a fixed version id.
 */
package app.payment.model;

import app.auth.channel.ChannelType;
import app.virtualcard.VirtualCardStatus;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

public class BankAccount implements Serializable {

  /**
   * Fixed, so the serialization check uses this value instead of one computed from the class
   * shape.
   */
  private static final long serialVersionUID = 1404560330519569303L;

  private final String bankName;

  private final String accountNumber;

  private final VirtualCardStatus acctStatus;

  private final ChannelType documentType;

  /**
   * No argument is validated, and each may be null; a property missing from the JSON arrives as
   * null under Jackson's default settings.
   */
  @JsonCreator
  public BankAccount(
      @JsonProperty("bankName") final String bankName,
      @JsonProperty("accountNumber") final String accountNumber,
      @JsonProperty("acctStatus") final VirtualCardStatus acctStatus,
      @JsonProperty("documentType") final ChannelType documentType) {
    super();
    this.bankName = bankName;
    this.accountNumber = accountNumber;
    this.acctStatus = acctStatus;
    this.documentType = documentType;

  }


  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Uses an exact class match rather than instanceof, so a subclass instance never equals a
    // BankAccount.
    if (o == null || BankAccount.class != o.getClass()) {
      return false;
    }
    final BankAccount that = (BankAccount) o;
    return Objects.equals(this.bankName, that.bankName)
        && Objects.equals(this.accountNumber, that.accountNumber)
        && Objects.equals(this.acctStatus, that.acctStatus)
        && Objects.equals(this.documentType, that.documentType);
  }

  /**
   * Gets the account number.
   *
   * @return the account number
   */
  public String getAccountNumber() {
    return this.accountNumber;
  }


  /**
   * Gets the acct status.
   *
   * @return the acct status
   */
  public VirtualCardStatus getAcctStatus() {
    return this.acctStatus;
  }


  /**
   * Gets the bank name.
   *
   * @return the bank name
   */
  public String getBankName() {
    return this.bankName;
  }


  /**
   * Gets the document type.
   *
   * @return the document type
   */
  public ChannelType getDocumentType() {
    return this.documentType;
  }


  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hashes; null
    // fields are allowed.
    return Objects.hash(this.bankName, this.accountNumber, this.acctStatus, this.documentType);
  }

}
