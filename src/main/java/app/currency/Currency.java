/*
 * Serializable currency description holding alphabetic and numeric codes, a text description and
 * an exponent. Equality and hashing use only the two codes, so currencies that differ only in
 * description or exponent are treated as equal and hash alike.
 */
package app.currency;

import java.io.Serializable;
import java.util.Objects;

public class Currency implements Serializable {

    private static final long serialVersionUID = 1L;

    private String alphaCode;
    private String numericCode;
    private String description;
    private int exponent;

    /**
     * Leaves both codes null; two instances built this way are equal to each other.
     */
    public Currency() {}

    public Currency(String alphaCode, String numericCode, String description, int exponent) {
        this.alphaCode = alphaCode;
        this.numericCode = numericCode;
        this.description = description;
        this.exponent = exponent;
    }

    /**
     * Null and objects of any other class are unequal; codes are compared with Objects.equals, so
     * two null codes match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (Currency.class != obj.getClass()) {
            return false;
        }
        final Currency other = (Currency) obj;
        if (!Objects.equals(this.alphaCode, other.alphaCode)) {
            return false;
        }
        return Objects.equals(this.numericCode, other.numericCode);
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public String getDescription() {
        return description;
    }

    public int getExponent() {
        return exponent;
    }

    public String getNumericCode() {
        return numericCode;
    }

    @Override
    public int hashCode() {
        // Combines the same two codes as equals with the multipliers 67 and 7; a null code
        // contributes 0.
        return 67 * (67 * 7 + Objects.hashCode(this.alphaCode)) + Objects.hashCode(this.numericCode);
    }

    @Override
    public String toString() {
        return "Currency{alphacode=" + alphaCode + ", numericCode=" + numericCode + ", description=" + description + ", exponent=" + exponent + '}';
    }

}
