package plist;

import com.dd.plist.PropertyListFormatException;

/**
 * Data that is not a property list of a supported format.
 */
public final class PlistFormatException extends PropertyListFormatException {

    public PlistFormatException(String message) {
        super(message);
    }
}
