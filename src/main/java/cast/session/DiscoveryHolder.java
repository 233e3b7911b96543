/*
 * Holds a DiscoveryHost together with one static logger that all instances share.
 */
package cast.session;

import castutil.Logger;

public final class DiscoveryHolder {
    public final DiscoveryHost manager;
    public static final Logger logger = new Logger("DiscoveryManager");

    public DiscoveryHolder(DiscoveryHost discoveryHost) {
        this.manager = discoveryHost;
    }
}
