// Stand-in for Play services' UserAddress (play-services-identity is not served): the postal address handed to the wallet.
package com.google.android.gms.identity.intents.model;

/**
 * Unlike Play services' UserAddress, which is Parcelable and has a getter for each field, this
 * stub has neither, so the values the builder sets cannot be read back.
 */
public final class UserAddress {

    private String name;
    private String address1;
    private String administrativeArea;
    private String countryCode;
    private String locality;
    private String phoneNumber;
    private String postalCode;

    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new UserAddress().new Builder();
    }

    public final class Builder {

        public Builder setName(String name) {
            UserAddress.this.name = name;
            return this;
        }

        public Builder setAddress1(String address1) {
            UserAddress.this.address1 = address1;
            return this;
        }

        public Builder setAdministrativeArea(String administrativeArea) {
            UserAddress.this.administrativeArea = administrativeArea;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            UserAddress.this.countryCode = countryCode;
            return this;
        }

        public Builder setLocality(String locality) {
            UserAddress.this.locality = locality;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            UserAddress.this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            UserAddress.this.postalCode = postalCode;
            return this;
        }

        public UserAddress build() {
            return UserAddress.this;
        }
    }
}
