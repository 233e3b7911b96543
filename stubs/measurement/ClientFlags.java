package measurement;

/**
 * Stand-in for a Play services measurement flag (the flag service is not here): the flag holds the
 * value given to it, null until one is given.
 */
public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();

    public final Flag flag = new Flag();

    public Flag settings() {
        return flag;
    }

    public static final class Flag {
        public Object value;

        public Object settingValue() {
            return value;
        }
    }
}
