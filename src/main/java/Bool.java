/**
 * Mutable boolean holder, starting false, that lets a method hand a flag back to its caller.
 */
class Bool {
  public boolean value;
  Bool() {
    value = false;
  }
}
