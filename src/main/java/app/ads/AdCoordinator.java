package app.ads;

import overlays.AdOverlay;

/**
 * Coordinates the closing of an ad through its owner.
 */
public final class AdCoordinator {
    public final Owner owner;

    public AdCoordinator(Owner owner) {
        this.owner = owner;
    }

    /**
     * The screen that shows an ad, with its overlay, null when none is open.
     */
    public static class Owner {
        public AdOverlay overlay;
        public boolean closing;

        public void prepareClose() {
            closing = true;
        }

        public AdOverlay getOverlay() {
            return overlay;
        }
    }
}
