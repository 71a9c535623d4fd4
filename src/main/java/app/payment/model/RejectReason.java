package app.payment.model;

/**
 * Why a PIN authorisation was rejected; sent by constant name (AuthDetailsSerializer).
 */
public enum RejectReason {
}
