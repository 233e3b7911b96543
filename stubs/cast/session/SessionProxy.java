// Stand-in for the cast framework's binder interface ISessionProxy (play-services-cast-framework is
// not served); its calls are the transaction codes its stub answers.
package cast.session;

import android.os.IInterface;

public interface SessionProxy extends IInterface {
}
