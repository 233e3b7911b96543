// Stand-in for Volley's response delivery (Volley is not served).
package delivery;

public interface ResponsePoster {
}
