package com.android.baseproject.exception;

/**
 * A failed request as the screens see it: a code (the server's State, an HTTP status, or one of
 * CommonSubscriber's local codes) and a message fit to show to the user.
 */
public class ApiException extends Exception {

  public int code;
  public String message;

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }

  public ApiException(Throwable cause, int code, String message) {
    super(message, cause);
    this.code = code;
    this.message = message;
  }
}
