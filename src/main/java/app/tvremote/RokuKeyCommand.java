package app.tvremote;

/**
 * One Roku external-control command: type 1 key press, 2 key down, 3 key up, 4 launch of the
 * channel whose id is the value.
 */
public final class RokuKeyCommand {
    public int type;
    public String value;

    public static RokuKeyCommand create(int type, String value) {
        RokuKeyCommand command = new RokuKeyCommand();
        command.type = type;
        command.value = value;
        return command;
    }

    /** The path of this command on the Roku's control port. */
    public final String path() {
        switch (type) {
            case 2:
                return "keydown/" + value;
            case 3:
                return "keyup/" + value;
            case 4:
                return "launch/" + value;
            default:
                return "keypress/" + value;
        }
    }
}
