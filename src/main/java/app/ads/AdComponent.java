package app.ads;

/**
 * A part of the ads SDK that a supplier hands out.
 */
public interface AdComponent {
}
