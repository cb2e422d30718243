package app.requests;

public enum RequestStatus {
  /**
   * Arguments are icon, color, then label resource ids; order matters since all are plain ints.
   */
  None(2131034926, 2131034925, 2131886393),
  New(2131034924, 2131034923, 2131886392),
  /**
   * InProgress and Acceptance share the same icon and color and differ only by label, as do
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

  private final int iconRes;
  private final int colorRes;
  private final int labelRes;

  RequestStatus(int iconRes, int colorRes, int labelRes) {
    this.iconRes = iconRes;
    this.colorRes = colorRes;
    this.labelRes = labelRes;
  }

  public final int getLabelRes() {
    return this.labelRes;
  }

  public final int getIconRes() {
    return this.iconRes;
  }

  public final int getColorRes() {
    return this.colorRes;
  }
}
