// Stand-in for the cast framework's binder interface ISessionManagerListener (play-services-cast-framework is
// not served); its calls are the transaction codes its stub answers.
package cast.session;

import android.os.IInterface;

public interface SessionManagerListener extends IInterface {
}
