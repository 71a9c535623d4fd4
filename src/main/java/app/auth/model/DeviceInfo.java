package app.auth.model;

/**
 * Device details sent with a registration request (AuthRequest.deviceInfo).
 */
public class DeviceInfo {

    private String instanceId;
    private String deviceName;

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
