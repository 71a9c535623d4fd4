/*
 * Immutable merchant address and terminal id record, filled field by field through the nested
 * builder and then fixed by build. Jackson deserializes it through the same builder: the
 * JsonPOJOBuilder settings bind each JSON property to the unprefixed builder method of the same
 * name and call build at the end. No equals or hashCode is defined, so instances compare by
 * identity.
 */
package app.payment.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

@JsonDeserialize(builder = MerchantDetails.MerchantDetailsBuilder.class)
public class MerchantDetails implements Serializable {

  private static final long serialVersionUID = -851314297179125478L;

  private final String name;

  private final String street;

  private final String city;

  private final String country;

  private final String postal;

  private final String terminalId;

  /**
   * Private, so instances come only from the builder; it copies the builder's values at this
   * moment, so later builder calls do not change a built object.
   */
  private MerchantDetails(final MerchantDetailsBuilder builder) {
    super();
    this.name = builder.name;
    this.street = builder.street;
    this.city = builder.city;
    this.country = builder.country;
    this.postal = builder.postal;
    this.terminalId = builder.terminalId;
  }

  /**
   * @return the city
   */
  public String getCity() {
    return this.city;
  }

  /**
   * @return the country
   */
  public String getCountry() {
    return this.country;
  }

  /**
   * @return the name
   */
  public String getName() {
    return this.name;
  }

  /**
   * @return the postal
   */
  public String getPostal() {
    return this.postal;
  }

  /**
   * @return the street
   */
  public String getStreet() {
    return this.street;
  }

  /**
   * @return the terminalId
   */
  public String getTerminalId() {
    return this.terminalId;
  }

  /**
   * An empty prefix means a JSON property such as city binds to city(...), not withCity(...).
   */
  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class MerchantDetailsBuilder {
    private String name;
    private String street;
    private String city;
    private String country;
    private String postal;
    private String terminalId;

    /**
     * Each call returns a new instance; fields never set stay null, and the same builder can be
     * reused.
     */
    public MerchantDetails build() {
      return new MerchantDetails(this);
    }

    public MerchantDetailsBuilder city(final String city) {
      this.city = city;
      return this;
    }

    public MerchantDetailsBuilder country(final String country) {
      this.country = country;
      return this;
    }

    public MerchantDetailsBuilder name(final String name) {
      this.name = name;
      return this;
    }

    public MerchantDetailsBuilder postal(final String postal) {
      this.postal = postal;
      return this;
    }

    public MerchantDetailsBuilder street(final String street) {
      this.street = street;
      return this;
    }

    public MerchantDetailsBuilder terminalId(final String terminalId) {
      this.terminalId = terminalId;
      return this;
    }
  }
}
