package app.ads;

/**
 * Stand-in for the ads SDK's second ad-event listener (see AdSink): logs the commands it receives.
 */
public class SecondarySink extends AdSink {
}
