/*
 * Marker interface with no members, typed by a Session subclass.
 */
package cast.session;

import com.google.android.gms.cast.framework.Session;

public interface SessionHolder<T extends Session> {
}
