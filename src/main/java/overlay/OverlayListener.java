package overlay;

/**
 * Volume callbacks of an ad overlay.
 */
public interface OverlayListener {

    void setVolume(int level);

    void onMute();
}
