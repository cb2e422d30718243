/*
 * Immutable pair of an error value and remaining attempts, which PinPresenter publishes through
 * the errorPin LiveData.
 */
package app.pin2;

public final class PinErrorData {
   private final int error;
   private final int attemptsLeft;

   public final int getError() {
      return this.error;
   }

   public final int getAttemptsLeft() {
      return this.attemptsLeft;
   }

   public PinErrorData(int error, int attemptsLeft) {
      this.error = error;
      this.attemptsLeft = attemptsLeft;
   }
}
