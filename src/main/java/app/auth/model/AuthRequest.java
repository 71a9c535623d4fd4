/*
 * Mutable holder for credentials, a code string and device info, the same shape as AuthCodeRequest
 * plus a DeviceInfo field; accessors store and return values with no checks.
 */
package app.auth.model;

public class AuthRequest {

    private Credentials authData;
    private String code;
    private DeviceInfo deviceInfo;

    public Credentials getAuthData() {
        return authData;
    }

    public String getCode() {
        return code;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setAuthData(Credentials authData) {
        this.authData = authData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

}
