/*
 * Three formats a PIN block can be labelled with; the constants carry no extra data.
 */
package app.payment.model;

public enum PinBlockFormat {

  XMLENC(),
  ISO_0(),
  ISO_3(),
}
