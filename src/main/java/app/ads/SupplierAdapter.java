/*
 * Adapts a ValueHolder to ValueSupplier by returning its current value, cast to AdComponent and
 * checked by a not-null guard.
 */
package app.ads;

public final class SupplierAdapter implements ValueSupplier {
  public final ValueHolder holder;

  public SupplierAdapter(ValueHolder holder) {
    this.holder = holder;
  }

  public final AdComponent getTypedValue() {
    // The holder's value is read on every call, so later changes to the holder are seen.
    AdComponent value = (AdComponent) holder.value;
    checks.Guard.notNull(value);
    return value;
  }

  @Override
  public final Object get() {
    return getTypedValue();
  }
}
