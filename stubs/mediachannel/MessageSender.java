// Stand-in for the cast SDK's internal sender of a media channel's messages.
package mediachannel;

public interface MessageSender {
    void sendMessage(String namespace, String message, long requestId);

    long nextRequestId();
}
