package json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.internal.LazilyParsedNumber;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a String, a Number or a Boolean.
 */
public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        value = bool;
    }

    /**
     * Convenience method to get this element as a boolean value.
     */
    public final boolean getBoolean() {
        // Any other value is parsed from its string form, which is true only for "true" in any
        // letter case, so numbers always give false.
        if (value instanceof Boolean) {
          return ((Boolean) value).booleanValue();
        }
        // Otherwise parse the string form
        return Boolean.parseBoolean(asString());
    }

    /**
     * Returns this element as a String value.
     *
     * @return this element as a String value.
     */
    public final String asString() {
        if (value instanceof Number) {
          return asNumber().toString();
        } else if (value instanceof Boolean) {
          return ((Boolean) value).toString();
        } else {
          return (String) value;
        }
    }

    /**
     * Create a primitive containing a Number object value.
     *
     * @param number the Number object value.
     */
    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        value = number;
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param string the String value.
     */
    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        value = string;
    }

    /**
     * Check whether this primitive contains an integral Number.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
          Number number = (Number) primitive.value;
          return number instanceof BigInteger || number instanceof Long || number instanceof Integer
              || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
          return false;
        }

        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
          return other.value == null;
        }

        // Integral values compare by long value across boxed types, so Integer 5 equals Long 5L.
        if (isIntegral(this) && isIntegral(other)) {
          return asNumber().longValue() == other.asNumber().longValue();
        }
        // Mixed or fractional numbers compare as doubles, so Float 0.5f equals Double 0.5, and NaN
        // equals NaN here even though NaN == NaN is false.
        if (value instanceof Number && other.value instanceof Number) {
          double a = asNumber().doubleValue();
          double b = other.asNumber().doubleValue();
          return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        if (value == null) {
          return 31;
        }
        // Integral values hash their long value the same way whatever the boxed type, e.g. Integer
        // 5 and Long 5L both give 5.
        if (isIntegral(this)) {
          long value = asNumber().longValue();
          // This folds the 64 bits into 32 by XOR-ing the high half into the low half.
          return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
          // A whole fractional value hashes as its long value, as the equal integral value does.
          double number = asNumber().doubleValue();
          long value = number == (long) number ? (long) number : Double.doubleToLongBits(number);
          return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    /**
     * Returns this element wrapped in a {@link Number}.
     *
     * @return this element as a {@link Number}.
     */
    public final Number asNumber() {
        // A string value is wrapped on every call and never converted in place, so the stored
        // value stays a String.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

}
