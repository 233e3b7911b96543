/*
 * Declares ad flags, each built from a string key and a default value. The four monitoring
 * switches default to true, and the session sample rate defaults to 0.03.
 */
package app.ads;

public final class MonitoringFlags {

  public static final AdFlag cuiMonitoringEnabled =
      AdFlag.ofBoolean("gads:cui_monitoring_enabled", true);

  public static final AdFlag cuiMonitoringV2Enabled =
      AdFlag.ofBoolean("gads:cui_monitoring_v2_enabled", true);

  public static final AdFlag cuiMonitoringV3Enabled =
      AdFlag.ofBoolean("gads:cui_monitoring_v3_enabled", true);

  public static final AdFlag cuiMonitoringV4Enabled =
      AdFlag.ofBoolean("gads:cui_monitoring_v4_enabled", true);

  /**
   * The only non-boolean flag here, created with ofDouble rather than ofBoolean.
   */
  public static final AdFlag sessionSampleRate =
      AdFlag.ofDouble("gads:cui_monitoring_session_sample_rate", 0.03D);
}
