// Stand-in for the cast SDK's client key of its Play services API.
package castinternal;

import com.google.android.gms.common.api.Api;

public final class CastApis {
    public static final Api.ClientKey<ApplicationClient> CLIENT_KEY = new Api.ClientKey<>();
}
