/*
 * Groups three stateless callbacks in one class: a registrar processor that returns a registrar's
 * component list, a JSON element reader that delegates to ReportJsonParser.readElement, and a
 * transformer that maps an SQLiteDatabase to its file path. None of the methods reads instance
 * state, so the three shared instances behave identically.
 */
package app.splash;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.List;

public final class ComponentListProvider implements functions.Transformer, components.RegistrarProcessor, reportjson.ReportJsonParser.ElementReader {
    public static final ComponentListProvider INSTANCE_A = new ComponentListProvider();
    public static final ComponentListProvider INSTANCE_B = new ComponentListProvider();
    public static final ComponentListProvider INSTANCE_C = new ComponentListProvider();

    @Override // components.RegistrarProcessor
    public final List collectComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override // reportjson.ReportJsonParser.ElementReader
    public final Object parse(JsonReader jsonReader) throws IOException {
        return reportjson.ReportJsonParser.readElement(jsonReader);
    }

    @Override // functions.Transformer
    public final Object transform(Object obj) {
        // The cast throws ClassCastException for any input that is not an SQLiteDatabase.
        SQLiteDatabase database = (SQLiteDatabase) obj;
        return database.getPath();
    }
}
