/*
 * Immutable record of how a PIN was handled: the auth mode, the PIN block string, its format and a
 * reject reason. Instances are built only through the nested builder, which Jackson also uses to
 * deserialize them, binding each JSON property to the builder method of the same name. Nothing
 * ties the fields together: the builder accepts a PIN block whatever AuthMode.isPinBlockRequired
 * says, and unset fields stay null.
 */
package app.payment.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

@JsonDeserialize(builder = PinDetails.PinDetailsBuilder.class)
public class PinDetails implements Serializable {

  private static final long serialVersionUID = 4000438843093121654L;

  private final AuthMode authMethod;

  private final String pinBlock;

  private final PinBlockFormat pinBlockType;

  private final RejectReason rejectReason;

  /**
   * Private; copies the builder's current values, so one builder can produce several independent
   * instances.
   */
  private PinDetails(final PinDetailsBuilder builder) {
    this.authMethod = builder.authMethod;
    this.pinBlock = builder.pinBlock;
    this.pinBlockType = builder.pinBlockType;
    this.rejectReason = builder.rejectReason;
  }

  public AuthMode getAuthMethod() {
    return this.authMethod;
  }

  public String getPinBlock() {
    return this.pinBlock;
  }

  public PinBlockFormat getPinBlockType() {
    return this.pinBlockType;
  }

  public RejectReason getRejectReason() {
    return this.rejectReason;
  }

  /**
   * An empty prefix matches the plain method names, so the JSON property pinBlock binds to
   * pinBlock(...).
   */
  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class PinDetailsBuilder {

    private AuthMode authMethod;

    private String pinBlock;

    private PinBlockFormat pinBlockType;

    private RejectReason rejectReason;

    public PinDetailsBuilder authMethod(final AuthMode authMethod) {
      this.authMethod = authMethod;
      return this;
    }

    public PinDetails build() {
      return new PinDetails(this);
    }

    public PinDetailsBuilder pinBlock(final String pinBlock) {
      this.pinBlock = pinBlock;
      return this;
    }

    public PinDetailsBuilder pinBlockType(final PinBlockFormat pinBlockType) {
      this.pinBlockType = pinBlockType;
      return this;
    }

    public PinDetailsBuilder rejectReason(final RejectReason rejectReason) {
      this.rejectReason = rejectReason;
      return this;
    }

  }

}
