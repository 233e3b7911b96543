package app.platform;

import org.apache.thrift.TProcessor;

/**
 * Stand-in for the WhisperLink platform host (not served): a callback service: the object it serves and the processor that decodes calls to it.
 */
public abstract class ServiceCallbackBase implements ServiceHandler {
    public abstract Object getService();

    public abstract TProcessor createProcessor();
}
