/*
 * Payment channels for card limits; fromString upper-cases its input before matching.
 */
package app.card;

public enum PaymentChannel {
    CASH, CASHLESS, INTERNET;
    
    public static PaymentChannel fromString(String name) {
        return PaymentChannel.valueOf(name.toUpperCase());
    }
}
