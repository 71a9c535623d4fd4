/*
 * Immutable result carrying a success flag, a device name and Transaction details. Instances come
 * only from DeviceResultBuilder, either in code through builder() or when Jackson deserializes
 * JSON through the builder named in the class annotation; the package-private constructor copies
 * the builder's three fields.
 */
package app.auth.model.payment;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

@JsonDeserialize(builder = DeviceResult.DeviceResultBuilder.class)
public class DeviceResult implements Serializable {

    private final boolean success;
    private final String deviceName;
    private final Transaction details;

    DeviceResult(DeviceResultBuilder builder) {
        this.success = builder.success;
        this.deviceName = builder.deviceName;
        this.details = builder.details;
    }

    public static DeviceResultBuilder builder() {
        return new DeviceResultBuilder();
    }

    public Transaction getDetails() {
        return details;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The empty prefix lets Jackson map JSON properties such as "deviceName" straight to the
     * same-named methods; an absent "success" leaves the primitive at false.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class DeviceResultBuilder {

        private boolean success;
        private String deviceName;
        private Transaction details;

        public DeviceResult build() {
            return new DeviceResult(this);
        }

        public DeviceResultBuilder details(Transaction details) {
            this.details = details;
            return this;
        }

        public DeviceResultBuilder deviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public DeviceResultBuilder success(boolean success) {
            this.success = success;
            return this;
        }
    }
}
