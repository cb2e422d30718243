package app.requests;

public enum RequestStatus {
  /**
   * Arguments are text color, background color, then label resource ids; order matters since all
   * are plain ints.
   */
  None(2131034926, 2131034925, 2131886393),
  New(2131034924, 2131034923, 2131886392),
  /**
   * InProgress and Acceptance share the same colors and differ only by label, as do
   * several other pairs such as Closed and Closing.
   */
  InProgress(2131034928, 2131034927, 2131886391),
  Acceptance(2131034928, 2131034927, 2131886387),
  AwaitingForAuthor(2131034930, 2131034929, 2131886388),
  Closed(2131034920, 2131034919, 2131886389),
  Rejected(2131034922, 2131034921, 2131886395),
  Registering(2131034930, 2131034929, 2131886394),
  Returning(2131034918, 2131034917, 2131886397),
  Closing(2131034920, 2131034919, 2131886390),
  Rejecting(2131034922, 2131034921, 2131886396);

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
