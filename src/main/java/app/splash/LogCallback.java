/*
 * Holds one string used in two ways: as a URL whose parsed form is saved after a successful
 * connection result, and as an SQL statement that transform executes on a database.
 */
package app.splash;

import android.database.sqlite.SQLiteDatabase;

public final class LogCallback implements functions.Transformer, connection.BackgroundMonitor.StateListener {
    public final String url;
    public LogCallback(String url) {
        this.url = url;
    }
    @Override
    public final void logConnectionResult(boolean z) {
        String str = this.url;
        int i = common.ServiceState.status;
        // A false result returns at once, so nothing is parsed or saved.
        if (!z) {
            return;
        }
        try {
            net.UrlInfo urlInfo = new net.UrlInfo(str);
            boolean z2 = false;
            // The URL is saved under its key only when both host and path parsed, and any
            // exception from parsing or saving is swallowed.
            if (urlInfo.host != null && urlInfo.path != null) {
                z2 = true;
            }
            if (z2) {
                store.PersistentStore.save(urlInfo.key, urlInfo.toString());
            }
        }
        catch (Exception unused) {
        }
    }
    @Override
    public final Object transform(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        String str = this.url;
        // The string runs as a statement with no bind arguments, and the method returns null.
        database.execSQL(str);
        return null;
    }
}
