package measurement;

/**
 * Stand-in for a Play services measurement flag (the flag service is not here): the flag holds the
 * value given to it, null until one is given.
 */
public final class UploadFlags {
    public static final UploadFlags INSTANCE = new UploadFlags();

    public final Flag flag = new Flag();

    public Flag flags() {
        return flag;
    }

    public static final class Flag {
        public Object value;

        public Object currentValue() {
            return value;
        }
    }
}
