package app.requests;

/**
 * Each module carries one string resource id for its display name.
 */
public enum ModuleType {
  SmartTicketing(2131886383),
  MobileRegistrator(2131886380),
  BonusS7(2131886376),
  Technologies(2131886385),
  VirtualManager(2131886386),
  Cargo(2131886377),
  Ftp(2131886379),
  AccessSmartTicketing(2131886375),
  Finance(2131886378),
  RequestsAndClaims(2131886382),
  Profile(2131886381),
  SpecialConditions(2131886384);

  private final int titleRes;

  ModuleType(int titleRes) {
    this.titleRes = titleRes;
  }

  public final int getTitleRes() {
    return titleRes;
  }
}
