// Stand-in for the cast SDK's internal media-channel exception: a media command that needs a
// media session was asked for while the receiver reported none.
package mediachannel;

public class MediaChannelException extends IllegalStateException {
    public MediaChannelException(String message) {
        super(message);
    }
}
