/*
 * Immutable singly linked record pairing a time with a label. Because next is final, a chain grows
 * only by creating a new head that points at existing entries.
 */
package app.ads;

@Deprecated
public final class LinkedEntry {
  public final long time;
  public final String label;
  public final LinkedEntry next;

  public LinkedEntry(long time, String label, LinkedEntry next) {
    this.time = time;
    this.label = label;
    this.next = next;
  }
}
