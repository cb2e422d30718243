package app.requests;

/**
 * Each type maps to one string resource id for its display name; the ids depend on the generated
 * resource table and must be updated together with it.
 */
public enum RequestType {
  TicketRefund(2131886482),
  EMDRefund(2131886425),
  TicketExchange(2131886479),
  EMDExchange(2131886422),
  TicketIssuance(2131886480),
  EMDIssuance(2131886423),
  CashierReportQuestion(2131886415),
  TicketIssuanceQuestion(2131886481),
  EMDIssuanceQuestion(2131886424),
  RefundQuestion(2131886453),
  ExchangeQuestion(2131886427),
  PNRCreationQuestion(2131886449),
  FlightSearchQuestion(2131886429),
  OtherSmartTicketing(2131886442),
  EMDRegistrationError(2131886426),
  ReceiptPrintError(2131886452),
  PaymentError(2131886447),
  MobileRegistratorUsageQuestion(2131886440),
  MilesCountingQuestion(2131886439),
  TermsOfUseQuestion(2131886478),
  PriorityAuthorizationProblem(2131886451),
  /**
   * The name contains a non-Latin letter in place of a Latin C, so a search or valueOf with the
   * Latin spelling will not match it.
   */
  GovernmentСontracts(2131886433),
  GroupsBlocksCharters(2131886434),
  CompelledRefundExchange(2131886417),
  CorpClients(2131886418),
  Service(2131886460),
  Vouchers(2131886483),
  Subsidies(2131886472),
  Kids(2131886437),
  DisabledPassengers(2131886421),
  LuggageAnimals(2131886438),
  AdditionalService(2131886408),
  Interline(2131886435),
  TariffRules(2131886473),
  OtherTechnologies(2131886443),
  PortalAccess(2131886450),
  NewsMailing(2131886441),
  OtherVirtualManagerRequest(2131886444),
  CargoPayments(2131886413),
  CargoReports(2131886414),
  CargoError(2131886411),
  CargoOther(2131886412),
  FtpAccess(2131886430),
  FtpFileTransfer(2131886431),
  FtpOther(2131886432),
  AccessSmartBlockedOrder(2131886401),
  AccessSmartAccessModule(2131886400),
  AccessSmartOther(2131886402),
  AccountingPaymentsAndAccounts(2131886407),
  AccountingActReconciliation(2131886403),
  AccountingFinancialSupport(2131886405),
  AccountingAgentCommissionDocuments(2131886404),
  FinanceAccountingOther(2131886428),
  PaymentLetters(2131886448),
  ReportingAdjustment(2131886454),
  JustificationDocuments(2131886436),
  Claims(2131886416),
  AgencyCommissionCalculation(2131886409),
  SpecialTransportations(2131886471),
  AccountingOther(2131886406),
  Balance(2131886410),
  TechnicalSupportError(2131886474),
  TechnicalSupportModuleAccess(2131886476),
  TechnicalSupportMailing(2131886475),
  TechnicalSupportOther(2131886477),
  /**
   * Names are matched against incoming text only if the caller uses valueOf; renaming a constant
   * then changes which input is accepted.
   */
  RequestsAndClaimsCustomReturnOrExchange(2131886456),
  RequestsAndClaimsRegistrationCancellationValidator(2131886458),
  RequestsAndClaimsCouponStatus(2131886455),
  RequestsAndClaimsS7AgentApi(2131886459),
  RequestsAndClaimsOther(2131886457),
  PartnerProfileError(2131886445),
  PartnerProfileOther(2131886446),
  DigitalSignatureError(2131886419),
  DigitalSignatureOther(2131886420),
  SpecialConditionsGroupsMailing(2131886469),
  SpecialConditionsGroupsDeposit(2131886467),
  SpecialConditionsGroupsError(2131886468),
  SpecialConditionsGroupsOther(2131886470),
  SpecialConditionsBlocksPayments(2131886464),
  SpecialConditionsBlocksItineraryReceipts(2131886462),
  SpecialConditionsBlocksError(2131886461),
  SpecialConditionsBlocksOther(2131886463),
  SpecialConditionsChartersError(2131886465),
  SpecialConditionsChartersOther(2131886466);

  private final int titleRes;

  RequestType(int titleRes) {
    this.titleRes = titleRes;
  }

  public final int getTitleRes() {
    return titleRes;
  }
}
