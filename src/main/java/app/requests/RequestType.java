/*
 * Catalog of request kinds, each constant holding the string resource id of its display name,
 * returned by getTitleRes. Constants are declared in runs that share a name prefix, such as Cargo,
 * Ftp, AccessSmart, RequestsAndClaims and SpecialConditions, but the enum stores no link to
 * ModuleType; ServiceRequest records its module and its type as two separate fields, so nothing
 * here keeps them consistent.
 */
package app.requests;

import ru.s7.btoaintouch.R;

/**
 * Each type maps to one string resource id for its display name.
 */
public enum RequestType {
  /**
   * Declaration order fixes ordinal() and the order of values(), so inserting or reordering
   * constants changes any list built from values() and any stored ordinal. valueOf needs the
   * exact, case-sensitive constant name and throws IllegalArgumentException otherwise, so any text
   * converted with it must match these identifiers exactly.
   */
  TicketRefund(R.string.request_type_ticket_refund),
  EMDRefund(R.string.request_type_emd_refund),
  TicketExchange(R.string.request_type_ticket_exchange),
  EMDExchange(R.string.request_type_emd_exchange),
  TicketIssuance(R.string.request_type_ticket_issuance),
  EMDIssuance(R.string.request_type_emd_issuance),
  CashierReportQuestion(R.string.request_type_cashier_report_question),
  TicketIssuanceQuestion(R.string.request_type_ticket_issuance_question),
  EMDIssuanceQuestion(R.string.request_type_emd_issuance_question),
  RefundQuestion(R.string.request_type_refund_question),
  ExchangeQuestion(R.string.request_type_exchange_question),
  PNRCreationQuestion(R.string.request_type_pnr_creation_question),
  FlightSearchQuestion(R.string.request_type_flight_search_question),
  OtherSmartTicketing(R.string.request_type_other_smart_ticketing),
  EMDRegistrationError(R.string.request_type_emd_registration_error),
  ReceiptPrintError(R.string.request_type_receipt_print_error),
  PaymentError(R.string.request_type_payment_error),
  MobileRegistratorUsageQuestion(R.string.request_type_mobile_registrator_usage_question),
  MilesCountingQuestion(R.string.request_type_miles_counting_question),
  TermsOfUseQuestion(R.string.request_type_terms_of_use_question),
  PriorityAuthorizationProblem(R.string.request_type_priority_authorization_problem),
  GovernmentСontracts(R.string.request_type_government_contracts),
  GroupsBlocksCharters(R.string.request_type_groups_blocks_charters),
  CompelledRefundExchange(R.string.request_type_compelled_refund_exchange),
  CorpClients(R.string.request_type_corp_clients),
  Service(R.string.request_type_service),
  Vouchers(R.string.request_type_vouchers),
  Subsidies(R.string.request_type_subsidies),
  Kids(R.string.request_type_kids),
  DisabledPassengers(R.string.request_type_disabled_passengers),
  LuggageAnimals(R.string.request_type_luggage_animals),
  AdditionalService(R.string.request_type_additional_service),
  Interline(R.string.request_type_interline),
  TariffRules(R.string.request_type_tariff_rules),
  OtherTechnologies(R.string.request_type_other_technologies),
  PortalAccess(R.string.request_type_portal_access),
  NewsMailing(R.string.request_type_news_mailing),
  OtherVirtualManagerRequest(R.string.request_type_other_virtual_manager_request),
  CargoPayments(R.string.request_type_cargo_payments),
  CargoReports(R.string.request_type_cargo_reports),
  CargoError(R.string.request_type_cargo_error),
  CargoOther(R.string.request_type_cargo_other),
  FtpAccess(R.string.request_type_ftp_access),
  FtpFileTransfer(R.string.request_type_ftp_file_transfer),
  FtpOther(R.string.request_type_ftp_other),
  AccessSmartBlockedOrder(R.string.request_type_access_smart_blocked_order),
  AccessSmartAccessModule(R.string.request_type_access_smart_access_module),
  AccessSmartOther(R.string.request_type_access_smart_other),
  AccountingPaymentsAndAccounts(R.string.request_type_accounting_payments_and_accounts),
  AccountingActReconciliation(R.string.request_type_accounting_act_reconciliation),
  AccountingFinancialSupport(R.string.request_type_accounting_financial_support),
  AccountingAgentCommissionDocuments(R.string.request_type_accounting_agent_commission_documents),
  FinanceAccountingOther(R.string.request_type_finance_accounting_other),
  PaymentLetters(R.string.request_type_payment_letters),
  ReportingAdjustment(R.string.request_type_reporting_adjustment),
  JustificationDocuments(R.string.request_type_justification_documents),
  Claims(R.string.request_type_claims),
  AgencyCommissionCalculation(R.string.request_type_agency_commission_calculation),
  SpecialTransportations(R.string.request_type_special_transportations),
  AccountingOther(R.string.request_type_accounting_other),
  Balance(R.string.request_type_balance),
  TechnicalSupportError(R.string.request_type_technical_support_error),
  TechnicalSupportModuleAccess(R.string.request_type_technical_support_module_access),
  TechnicalSupportMailing(R.string.request_type_technical_support_mailing),
  TechnicalSupportOther(R.string.request_type_technical_support_other),
  /**
   * These five are the only constants whose names start with RequestsAndClaims, so a prefix test
   * on name() picks out exactly this run.
   */
  RequestsAndClaimsCustomReturnOrExchange(R.string.request_type_requests_and_claims_custom_return_or_exchange),
  RequestsAndClaimsRegistrationCancellationValidator(R.string.request_type_requests_and_claims_registration_cancellation_validator),
  RequestsAndClaimsCouponStatus(R.string.request_type_requests_and_claims_coupon_status),
  RequestsAndClaimsS7AgentApi(R.string.request_type_requests_and_claims_agent_api),
  RequestsAndClaimsOther(R.string.request_type_requests_and_claims_other),
  PartnerProfileError(R.string.request_type_partner_profile_error),
  PartnerProfileOther(R.string.request_type_partner_profile_other),
  DigitalSignatureError(R.string.request_type_digital_signature_error),
  DigitalSignatureOther(R.string.request_type_digital_signature_other),
  /**
   * The SpecialConditions prefix covers the ten constants from here to the end: four Groups, four
   * Blocks and two Charters entries. SpecialTransportations starts with Special but does not match
   * this longer prefix.
   */
  SpecialConditionsGroupsMailing(R.string.request_type_special_conditions_groups_mailing),
  SpecialConditionsGroupsDeposit(R.string.request_type_special_conditions_groups_deposit),
  SpecialConditionsGroupsError(R.string.request_type_special_conditions_groups_error),
  SpecialConditionsGroupsOther(R.string.request_type_special_conditions_groups_other),
  SpecialConditionsBlocksPayments(R.string.request_type_special_conditions_blocks_payments),
  SpecialConditionsBlocksItineraryReceipts(R.string.request_type_special_conditions_blocks_itinerary_receipts),
  SpecialConditionsBlocksError(R.string.request_type_special_conditions_blocks_error),
  SpecialConditionsBlocksOther(R.string.request_type_special_conditions_blocks_other),
  SpecialConditionsChartersError(R.string.request_type_special_conditions_charters_error),
  /**
   * ServiceRequest is Serializable and holds a RequestType; Java serializes enum constants by
   * name, so renaming a constant breaks reading requests serialized earlier, while appending a new
   * one does not.
   */
  SpecialConditionsChartersOther(R.string.request_type_special_conditions_charters_other);

  /**
   * Resource id from the generated R class; such ids can change between builds, so persist the
   * constant itself rather than this int.
   */
  private final int titleRes;

  /**
   * Runs once per constant during class initialization, each passing its own string id.
   */
  RequestType(int titleRes) {
    this.titleRes = titleRes;
  }

  /**
   * Returns the id, not the text; resolve it with ResourceProvider.getString or a Context before
   * display.
   */
  public final int getTitleRes() {
    return titleRes;
  }
}
