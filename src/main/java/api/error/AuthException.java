/*
 * A final throwable with no fields, told apart from others only by its type.
 */
package api.error;

public final class AuthException extends Throwable {
}
