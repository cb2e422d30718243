package app.requests;

import ru.s7.btoaintouch.R;

public enum RequestStatus {
  /**
   * Arguments are text color, background color, then label resource ids; order matters since all
   * are plain ints.
   */
  None(R.color.status_none_text, R.color.status_none_bg, R.string.request_status_none),
  New(R.color.status_new_text, R.color.status_new_bg, R.string.request_status_new),
  /**
   * InProgress and Acceptance share the same colors and differ only by label, as do
   * several other pairs such as Closed and Closing.
   */
  InProgress(R.color.status_in_progress_text, R.color.status_in_progress_bg, R.string.request_status_in_progress),
  Acceptance(R.color.status_in_progress_text, R.color.status_in_progress_bg, R.string.request_status_acceptance),
  AwaitingForAuthor(R.color.status_awaiting_text, R.color.status_awaiting_bg, R.string.request_status_awaiting_author),
  Closed(R.color.status_closed_text, R.color.status_closed_bg, R.string.request_status_closed),
  Rejected(R.color.status_rejected_text, R.color.status_rejected_bg, R.string.request_status_rejected),
  Registering(R.color.status_awaiting_text, R.color.status_awaiting_bg, R.string.request_status_registering),
  Returning(R.color.status_returning_text, R.color.status_returning_bg, R.string.request_status_returning),
  Closing(R.color.status_closed_text, R.color.status_closed_bg, R.string.request_status_closing),
  Rejecting(R.color.status_rejected_text, R.color.status_rejected_bg, R.string.request_status_rejecting);

  private final int textColorRes;
  private final int backgroundColorRes;
  private final int titleRes;

  RequestStatus(int textColorRes, int backgroundColorRes, int titleRes) {
    this.textColorRes = textColorRes;
    this.backgroundColorRes = backgroundColorRes;
    this.titleRes = titleRes;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }

  public final int getTextColorRes() {
    return this.textColorRes;
  }

  public final int getBackgroundColorRes() {
    return this.backgroundColorRes;
  }
}
