/*
 * Closed set of transaction kinds; getNullableEnum turns a null or unknown name into null and
 * matches names exactly and case-sensitively, so pos_purchase yields null.
 */
package app.payment.model;

public enum TransactionType {

  POS_PURCHASE,
  POS_CASHBACK,
  CASH_WITHDRAWAL,
  CASH_ADVANCE,
  WEB_PURCHASE,
  C2C_TRANSFER,
  POS_RETURN,
  WEB_RETURN,
  AUTO_PAYMENT,
  AP_RETURN,
  CASH_DEPOSIT,
  POS_DEPOSIT,
  WEB_DEPOSIT,

  ;

  public static TransactionType getNullableEnum(final String enumObjName) {
    if (enumObjName != null) {
      try {
        return TransactionType.valueOf(enumObjName);
      } catch (final IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }
}
