// Stand-in for the cast SDK's internal reply payload: the custom data a receiver's reply carries.
package castinternal;

import org.json.JSONObject;

public final class ResponseData {
    public final JSONObject customData;

    public ResponseData(JSONObject customData) {
        this.customData = customData;
    }
}
