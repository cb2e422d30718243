/*
 * Lists the modules a service request can belong to, each carrying the string resource id of its
 * display title, which getTitleRes returns.
 */
package app.requests;

import ru.s7.btoaintouch.R;

public enum ModuleType {
  SmartTicketing(R.string.module_smart_ticketing),
  MobileRegistrator(R.string.module_mobile_registrator),
  BonusS7(R.string.module_bonus),
  Technologies(R.string.module_technologies),
  VirtualManager(R.string.module_virtual_manager),
  Cargo(R.string.module_cargo),
  Ftp(R.string.module_ftp),
  AccessSmartTicketing(R.string.module_access_smart_ticketing),
  Finance(R.string.module_finance),
  RequestsAndClaims(R.string.module_requests_and_claims),
  Profile(R.string.module_profile),
  SpecialConditions(R.string.module_special_conditions);

  /**
   * Plain int id from the generated R class; resolve it through a Context or
   * ResourceProvider.getString before showing it.
   */
  private final int titleRes;

  ModuleType(int titleRes) {
    this.titleRes = titleRes;
  }

  public final int getTitleRes() {
    return titleRes;
  }
}
