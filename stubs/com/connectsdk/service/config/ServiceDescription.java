// Stand-in for Connect SDK's ServiceDescription (Connect SDK is not served): what a TV's service announces.
package com.connectsdk.service.config;

public class ServiceDescription {
    private final String modelDescription;
    private final int port;

    public ServiceDescription(String modelDescription, int port) {
        this.modelDescription = modelDescription;
        this.port = port;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public int getPort() {
        return port;
    }
}
