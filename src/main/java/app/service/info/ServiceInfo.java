/*
 * Describes one service by its name, ACTIVE or INACTIVE status and a map of attributes, all held
 * in final fields. It is built directly or by Jackson through the annotated three-argument
 * constructor.
 */
package app.service.info;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.Map;

public class ServiceInfo {

    private final ServiceName serviceName;
    private final ServiceStatus serviceStatus;
    private final Map<String, ?> serviceAttributes;

    public ServiceInfo(ServiceName serviceName,
                       ServiceStatus serviceStatus) {

        // Defaults attributes to the immutable Collections.emptyMap() rather than null.
        this(serviceName, serviceStatus, Collections.emptyMap());
    }

    /**
     * Jackson binds JSON properties by these names, and JSON lacking serviceAttributes yields a
     * null map, unlike the two-argument constructor. The map is stored and returned as given,
     * without copying.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public ServiceInfo(
            @JsonProperty("serviceName") ServiceName serviceName,
            @JsonProperty("serviceStatus") ServiceStatus serviceStatus,
            @JsonProperty("serviceAttributes") Map<String, ?> serviceAttributes) {
        super();
        this.serviceName = serviceName;
        this.serviceStatus = serviceStatus;
        this.serviceAttributes = serviceAttributes;
    }

    public Map<String, ?> getServiceAttributes() {
        return serviceAttributes;
    }

    public ServiceName getServiceName() {
        return serviceName;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

}
