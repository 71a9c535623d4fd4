/*
 * Mutable bean holding a card's address: street, city, postal code, province code and country. It
 * only stores and returns the values given to its setters, without validation, so any field stays
 * null until set.
 */
package app.card;

import app.country.Country;

/**
 * DTO for Card Address model
 */
public class CardAddress {
    private String city;
    private Country country;
    private String postalCode;
    private String provinceCode;
    private String street;

    public String getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getStreet() {
        return street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
