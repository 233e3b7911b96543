// Stand-in for the cast framework's cast API of a session, as RemoteMediaClient uses it.
package castapi;

public interface SessionApi {
}
