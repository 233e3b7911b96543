/*
 * Listener action that delivers a text message, keeping the given text only when kind is 1 and
 * otherwise using a fixed error string.
 */
package app.ads;

public final class WrappedTag implements ListenerAction {
  public final int kind;
  public final String text;

  public WrappedTag(String text, int kind) {
    this.kind = kind;
    // Any kind other than 1 discards the passed text, so applyTo then always sends the fixed
    // string.
    if (kind != 1) {
      this.text = "MalformedJson";
      return;
    }
    this.text = text;
  }

  @Override
  public final void applyTo(Object sink) {
    // The sink must be a MessageListener, or the cast throws ClassCastException.
    MessageListener out = (MessageListener) sink;
    out.onMessage(this.text);
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 1:
        // For kind 1 the text is wrapped in angle brackets, for example "abc" becomes "<abc>";
        // other kinds use the default Object form.
        return "<" + text + ">";
      default:
        return super.toString();
    }
  }
}
