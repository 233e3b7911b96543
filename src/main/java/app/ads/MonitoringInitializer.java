/*
 * Startable task that passes a context, an SDK id, the configuration payload's text and a request
 * token to the monitoring service of the current service registry. The constructor stores the four
 * collaborators, and start reads them only when it is called.
 */
package app.ads;

import android.content.Context;

public final class MonitoringInitializer implements Startable {
  public final adconfig.SdkInfo settings;
  public final AdConfiguration config;
  public final Context context;
  public final RequestState clock;

  @Override
  public final void start() {
    // All four fields must be non-null, and ServiceRegistry.current must be set before start runs;
    // the payload is passed as its toString form.
    services.ServiceRegistry.current.monitoring.initialize(this.context, this.settings.sdkId, this.config.payload.toString(), this.clock.token);
  }

  public MonitoringInitializer(Context context, adconfig.SdkInfo settings, AdConfiguration config, RequestState clock) {
    this.context = context;
    this.settings = settings;
    this.config = config;
    this.clock = clock;
  }
}
