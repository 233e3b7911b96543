// Stand-in for Firebase measurement's result receiver of app metadata (measurement is not served).
package callbacks;

public interface Completer {
    void complete(Object result);
}
