package app.country;

/**
 * Country of a card address, known by its ISO 3166-1 alpha-2 code.
 */
public class Country {

    private String alpha2Code;

    public String getAlpha2Code() {
        return alpha2Code;
    }
}
