/*
 * Gathers the fixed names the rest of the program shares: request and session keys, page and view
 * names, sort keys and values, report labels, entitlement flags, config-backed limits and string
 * separators. Apart from the static fields at the top, every value comes from a zero-argument
 * static method, and most of those return a literal. The rest ask Config on each call and either
 * return its text or parse it into an int. Meta keeps no state of its own, and no member needs
 * another to be called first, although each _REVERSE value is built from its base sort key plus
 * REVERSE_TAG(). Many members return identical text, so those members are interchangeable as keys.
 */
package com.dorvatec;

/**
 * Declared abstract with no constructor, so new Meta() will not compile, but the default public
 * constructor the compiler adds still allows a subclass. Every member is static and is reached as
 * Meta.NAME or Meta.NAME(), with no instance to set up first.
 */
public abstract class Meta {	//constant tags

	// sip call details
	public static final String SIP_CALL_DETAILS = "sipCallDetails";
	/**
	 * Boolean.FALSE.toString() evaluates to "false", the same text that FALSE and FALSE() give.
	 * Without final this field is not a compile-time constant: each use reads its current value,
	 * and an assignment anywhere in the program changes it for every later reader.
	 */
	public static String BIG_DATA_SHEET = Boolean.FALSE.toString();
	/**
	 * Holds "subscriberId", which KEY_SUBSCRIBER_ID() also returns. SUBSCRIBER_ID_TAG() returns
	 * "subscriberID" instead, and because String.equals and hash-map lookups are case-sensitive, a
	 * value stored under one spelling is not found under the other.
	 */
	public static String SUBSCRIBER_ID = "subscriberId";
	public static String BIGDATASHEET_TYPE = "BigDataSheetType";

	// Browser session ID
	public static final String BROWSER_SESSION_ID = "browserSessionID";
	
	/**
	 * A final field set from a literal is a compile-time constant, so javac copies "descending"
	 * into each class that reads it; editing it here reaches those classes only after they are
	 * recompiled. SORT_IN_DESCENDING_ORDER() returns the same text.
	 */
	public static final String DESCENDING_SORT = "descending";

	/**
	 * As a compile-time constant this name can serve as a case label in a switch on a String,
	 * which none of the method-returned values in this class can.
	 */
	public static final String CSRF_TOKEN_NAME = "ADC_TOKEN";

	// Message for messageKey
	public static final String MESSAGE_KEY = "messageKey";
	/**
	 * Java keeps field names and method names apart, so this field lives beside the MESSAGE_TAG()
	 * method further down. Meta.MESSAGE_TAG yields "messagTag" and Meta.MESSAGE_TAG() yields
	 * "message", so the parentheses alone decide which key a caller gets, and the two never
	 * compare equal.
	 */
	public static final String MESSAGE_TAG = "messagTag";
	public static final String MESSAGE_VALUE = "messageTagValue";
	
	public static final String LOCALE_TAG = "locale";

	/**
	 * Not final, so unlike the TRUE() method further down, which always returns its literal, this
	 * field can be reassigned. Both read "true" as written, yet Meta.TRUE and Meta.TRUE() resolve
	 * to different members.
	 */
	public static  String TRUE = "true";
	/**
	 * Mirrors TRUE: a reassignable field holding "false", separate from the FALSE() method and
	 * equal in text to the starting value of BIG_DATA_SHEET.
	 */
	public static  String FALSE= "false";
	/**
	 * Every value from here on comes from a static method rather than a field. A call is not a
	 * compile-time constant, so edits here reach callers at run time without recompiling them, but
	 * the result cannot be used as a switch case label.
	 */
	public static String PAGINATION_START_PAGE_TAG() {return "PaginationStartPage";}
	public static String PAGINATION_MAX_RESULTS_TAG() {return "PaginationMaxResults";}

	/**
	 * Returns "sortKey", which differs from the "currentOrder" of SORT_KEY_TAG() and from the
	 * "pageSort" of PAGE_SORT_KEY(); the three are separate keys.
	 */
	public static String SORT_KEY() {return "sortKey";}
	public static String SORT_ORDER() {return "sortOrder";}
	/**
	 * Same text as the DESCENDING_SORT field. A String literal is interned, so every call hands
	 * back one shared instance and even == matches it. That holds only for plain literals and not
	 * for the concatenated _REVERSE values below, so equals is the comparison that always works.
	 */
	public static String SORT_IN_DESCENDING_ORDER() {return "descending";}
	/**
	 * With SORT_IN_DESCENDING_ORDER() this gives the two order words. Any other text, including
	 * "Ascending" with a capital, matches neither of them under equals.
	 */
	public static String SORT_IN_ASCENDING_ORDER() {return "ascending";}


	public static String TASK_REPORTER_KEY() {return "taskReporterKey";}
	public static String TASK_ID_KEY() {return "taskID";}
	public static String ERROR_PAGE_KEY() {return "errorPageKey";}

	/**
	 * Returns "message", the same text as MESSAGE_KEY() near the end of the class, while the
	 * MESSAGE_TAG field above holds "messagTag". A value stored under one of the two method keys
	 * is therefore reachable under the other.
	 */
	public static String MESSAGE_TAG() {return "message";}
	public static String MESSAGE_COLOR_TAG() {return "messageColor";}
	/**
	 * Looks up "defaultMessageColor" in Config on every call. Meta keeps no copy, so the caller
	 * gets whatever Config answers at that moment, including whatever Config gives for an absent
	 * key.
	 */
	public static String DEFAULT_MESSAGE_COLOR() {return Config.getProperty("defaultMessageColor");}
	/**
	 * Same pattern as DEFAULT_MESSAGE_COLOR() but with the key "defaultErrorColor", so the two
	 * colours are set independently in configuration.
	 */
	public static String DEFAULT_ERROR_COLOR() {return Config.getProperty("defaultErrorColor");}

	public static String FORWARD_MAP_KEY() {return "forwardMapKey";}
	public static String FORWARD_MAP_URL() {return "forwardMapURL";}
	public static String OVERRIDE_KEY() {return "overrideKey";}
	public static String OVERRIDE_URL() {return "overrideKey";} //same as OVERRIDE_KEY

	/**
	 * The path already carries a query string, so further parameters must be joined with "&".
	 * MAIN_PAGE_URL() + "&x=1" gives "/SubscriberEditor?command=main&x=1", whereas appending
	 * "?x=1" would leave the second "?" inside the value of command.
	 */
	public static String MAIN_PAGE_URL() {return "/SubscriberEditor?command=main";}

	public static String KEY_TAG() {return "key";}

	public static String MAILBOX_SAVE_KEY() {return "mailboxSaveKey";}
	public static String MAILBOX_DISPLAY_KEY() {return "mailboxDisplayKey";}

	public static String PHONE_LINE_UPDATE_KEY() {return "phoneLineUpdateKey";}
	public static String POST_LOGIN_KEY() {return "postLoginKey";}
	public static String POST_VOICEMAIL_LOGIN_KEY() {return "postVoicemailLoginKey";}
	public static String SIGNUP_KEY() {return "signUpKey";}
	public static String POST_SIGNUP_KEY() {return "postSignUpKey";}
	public static String POST_INFO_PAGE_KEY() {return "postInfoPageKey";}
	public static String INFO_PAGE_KEY() {return "infoPageKey";}
	public static String POST_SUBSCRIBE_KEY() {return "postSubscribeKey";}
	public static String POST_PHONELINE_KEY() {return "postPhoneLineKey";}

	public static String POST_BASICVMAIL_SAVE_KEY() {return "postBasicVMailSaveKey";}
	public static String START_PAGE_KEY() {return "startPageKey";}
	public static String UPGRADE_PLAN_KEY() {return "upgradePlanKey";}


	public static String DOMAIN_OVERVIEW_KEY() {return "domainOverviewKey";}
	public static String CHOOSE_SITE_KEY() {return "chooseSiteKey";}
	public static String POST_ACTIVATE_KEY() {return "postActivateKey";}

	public static String REQUEST_SUBSCRIPTION_INFO_KEY() {return "requestSubscriptionInfoKey";}
	public static String EDIT_ACCOUNT_KEY() {return "editAccountKey";}
	public static String EDIT_PAGE_KEY() {return "editPageKey";}
	public static String MAILBOX_EDIT_KEY() {return "mailboxEditKey";}
	public static String MAILBOX_NEW_KEY() {return "mailboxNewKey";}
	public static String MANAGE_VARIABLES_KEY() {return "manageVariablesKey";}
	public static String POST_VARIABLE_SAVE_KEY() {return "postVariableSaveKey";}
	/**
	 * Despite SAVE in its name, the returned text is "displayVariablesKey"; anything matched
	 * against it has to use that exact text.
	 */
	public static String DISPLAY_VARIABLES_SAVE_KEY() {return "displayVariablesKey";}

	public static String LOGIN_PAGE() {return "loginPage";}
	public static String SIGNUP_PAGE() {return "signUpPage";}
	public static String ACTIVATION_CODE_PAGE() {return "activationCodePage";}
	public static String SUBSCRIBE_PAGE() {return "subscribePage";}
	public static String XO_SUBSCRIBE_PAGE() {return "XOSubscribePage";}
	public static String CREDIT_CARD_PAGE() {return "creditCardPage";}
	public static String SAVE_BILLING_INFO() {return "saveBillingInfo";}
	public static String PROFILE_PAGE() {return "profilePage";}
	public static String SUBUSER_PROFILE_PAGE(){return "subUserProfilePage";}
	public static String SAVE_PROFILE_PAGE() {return "saveProfilePage";}
	public static String SAVE_SUBUSER_PROFILE_PAGE(){return "saveSubUserProfilePage";}

	public static String SAVE_RPTSUBUSER_PAGE() {return "rptSubUserHome";}
	public static String SAVE_SBUSER_PAGE() {return "sbSubUserHome";}

	public static String UNSUBSCRIBE_PAGE() {return "unsubscribePage";}
	public static String UNSUSPEND_PAGE() {return "unsuspendPage";}
	public static String CHOOSE_PLAN_PAGE() {return "choosePlanPage";}
	public static String SIGNED_UP_INFO_PAGE() {return "signedUpInfoPage";}
	public static String POST_ACTIVATE_PAGE() {return "postActivatePage";}

	public static String SITE_OVERVIEW_PAGE() {return "siteOverviewPage";}
	public static String SITE_COPY_PAGE() {return "siteCopyPage";}
	public static String SITE_BUILDER_PAGE() {return "siteBuilderPage";}
	public static String SITE_KEYWORDS_EDITOR_PAGE() {return "siteKeywordsEditorPage";}
	public static String SITE_PRESET_COMMANDS_EDITOR_PAGE() {return "sitePreSetCommandsEditorPage";}
	public static String SITE_ADD_KEYWORDS_PAGE() {return "siteAddKeywordsPage";}
	public static String SITE_REFRESH_KEYWORDS_PAGE() {return "siteRefreshKeywordsPage";}
	public static String SITE_CREATION_PAGE() {return "siteCreationPage";}
	public static String SITE_DELETION_PAGE() {return "siteDeletionPage";}
	/**
	 * The returned text is spelled "siteProperitesPage", as are the ASR, VIVR, call-recording and
	 * outbound variants that follow. Anything matched against them must use that exact spelling,
	 * since "siteProperties..." will not compare equal.
	 */
	public static String SITE_PROPERTIES_PAGE() {return "siteProperitesPage";}
	public static String SITE_PROPERTIES_ASR_PAGE() {return "siteProperitesASRPage";}
	public static String SITE_PROPERTIES_VIVR_PAGE() {return "siteProperitesVIVRPage";}
	public static String SITE_PROPERTIES_CALLRECORDING_PAGE() {return "siteProperitesCallRecordingPage";}
	public static String SITE_PROPERTIES_OUTBOUND_PAGE() {return "siteProperitesOutboundPage";}
	public static String SITE_INTERMEDIATE_PAGE() {return "siteIntermediatePage";}
	public static String MAGNIFYING_SITE_OVERVIEW_PAGE() {return "magnifyingSiteOverviewPage";}

	public static String DIRECTORY_MAIN_PAGE() {return "directoryMainPage";}
	public static String DIRECTORY_CATEGORY_PAGE() {return "directoryCategoryPage";}
	public static String DIRECTORY_ENTRY_PAGE() {return "directoryEntryPage";}

	public static String ERROR_STRATEGY_BASIC_PAGE() {return "errorStrategyBasicPage";}
	public static String ERROR_STRATEGY_TRANSFER_PAGE() {return "errorStrategyTransferPage";}
	public static String ERROR_STRATEGY_DYNAMIC_PAGE() {return "errorStrategyDynamicPage";}

	public static String MAILBOX_LIST_PAGE() {return "mailboxListPage";}
	public static String MAILBOX_EDIT_PAGE() {return "mailboxEditPage";}
	public static String MAILBOX_DELETE_PAGE() {return "mailboxDeletePage";}

	public static String VARIABLE_LIST_PAGE() {return "variableListPage";}
	public static String TASK_LIST_PAGE() {return "taskListPage";}

	public static String PAGES_TAG() {return "pages";}

	public static String VARIABLE_DELETE_PAGE() {return "variableDeletePage";}

	public static String VOICEMAIL_PIN_PAGE() {return "voicemailPinPage";}
	public static String VOICEMAIL_MESSAGES_PAGE() {return "voicemailMessagesPage";}
	/**
	 * Ends in "voicemailOverview" with no "Page" suffix, unlike VOICEMAIL_PIN_PAGE() and
	 * VOICEMAIL_MESSAGES_PAGE() beside it, so a pattern built on that suffix does not cover this
	 * value.
	 */
	public static String VOICEMAIL_OVERVIEW_PAGE() {return "voicemailOverview";}

	public static String FEEDBACK_PAGE() {return "feedbackPage";}
	public static String SUPPORT_PAGE() {return "supportPage";}

	public static String CANCEL_ACCOUNT_PAGE() {return "cancelAccountPage";}

	public static String CHANGE_PACKAGE_PAGE() {return "changePackagePage";}
	public static String QUESTION_EDITOR_PAGE() {return "questionEditorPage";}
	public static String MESSAGE_EDITOR_PAGE() {return "messageEditorPage";}
	public static String TRANSFER_EDITOR_PAGE() {return "transferEditorPage";}
	public static String VOICEMAIL_EDITOR_PAGE() {return "voicemailEditorPage";}
	public static String DYNAMIC_EDITOR_PAGE() {return "dynamicEditorPage";}
	public static String SCHEDULE_EDITOR_PAGE() {return "scheduleEditorPage";}
	public static String PAGE_DELETION_PAGE() {return "pageDeletionPage";}

	public static String DVP_SPLASH_PAGE() {return "dvpSplashPage";}

	public static String PHONES_PAGE() {return "phonesPage";}
	public static String ACCOUNT_PAGE() {return "accountPage";}
	public static String PHONE_LINE_MANAGE_PAGE() {return "phoneLineManagePage";}
	public static String PHONE_LINE_IN_USE_PAGE() {return "phoneLineInUsePage";}
	public static String PHONE_LINE_DELETE_PAGE() {return "phoneLineDeletePage";}
	public static String PHONE_LINE_RESERVED_PAGE() {return "phoneLineReservedPage";}

	public static String RECEPTIONIST_TAG() {return "receptionist";}
	public static String RECEPTIONIST_EDITOR_PAGE() {return "receptionistEditorPage";}
	public static String RECEPTIONIST_SUMMARY_PAGE() {return "receptionistSummaryPage";}
	public static String RECEPTIONIST_MODIFIED_PAGE() {return "receptionistModifiedPage";}
	public static String RECEPTIONIST_UNAUTHENTICATED_KEY() {return "receptionistUnauthenticatedKey";}

	public static String BASIC_VOICEMAIL_TAG() {return "basicvoicemailtag";}
	public static String BASICVMAIL_EDITOR_PAGE() {return "basicVMailEditorPage";}
	public static String BASICVMAIL_SUMMARY_PAGE() {return "basicVMailSummaryPage";}
	public static String BASICVMAIL_MODIFIED_PAGE() {return "basicVMailModifiedPage";}
	public static String BASICVMAIL_DONE_PAGE() {return "basicVMailDonePage";}
	public static String TERM_CONDITION_PAGE() {return "termConditionPage";}
	public static String PASSWORD_CREATION_PAGE() {return "passwordCreationPage";}
	public static String PASSWORD_CHANGE_PAGE() {return "passwordChangePage";}
	public static String PASSWORD_PIN_CHANGE_PAGE() {return "passwordPinChangePage";}
	/**
	 * Returns "forgottenKey" rather than a value ending in "Page", so comparisons need that exact
	 * text.
	 */
	public static String FORGOTTEN_PASSWORD_PAGE() {return "forgottenKey";}
	public static String PROMPT_SECURITY_QUESTION_PAGE() {return "promptSecurityQuestionPage";}

	public static String BASICVMAIL_UNAUTHENTICATED_KEY() {return "basicVMailUnauthenticatedKey";}

	public static String PROFESSIONAL_ASSISTANT_TAG() {return "professionalAssistant";}

	public static String PROFESSIONAL_ASSISTANT_EDITOR_PAGE() {return "professionalAssistantEditorPage";}
	public static String PROFESSIONAL_ASSISTANT_SUMMARY_PAGE() {return "professionalAssistantSummaryPage";}
	public static String PROFESSIONAL_ASSISTANT_MODIFIED_PAGE() {return "professionalAssistantModifiedPage";}
	public static String PROFESSIONAL_ASSISTANT_UNAUTHENTICATED_KEY() {return "professionalAssistantUnauthenticatedKey";}
	// Sales Force ASSISTANT
	public static String SALESFORCE_ASSISTANT_TAG() { return "salesForceAssistant"; }
	public static String SALESFORCE_ASSISTANT_EDITOR_PAGE() { return "salesForceAssistantEditorPage"; }
	public static String SALESFORCE_ASSISTANT_SUMMARY_PAGE() { return "salesForceAssistantSummaryPage"; }
	public static String SALESFORCE_ASSISTANT_MODIFIED_PAGE() { return "salesForceAssistantModifiedPage"; }
	public static String SALESFORCE_ASSISTANT_UNAUTHENTICATED_KEY() { return "salesForceAssistantUnauthenticatedKey"; }

	public static String CALL_ANALYZER_PAGE() {return "callAnalyzerPage"; }
	public static String AGENT_ACTIVITY_PAGE() {return "agentActivityPage"; }
	public static String SEARCH_WITH_CONDITIONS() {return "searchWithConditions"; }
	public static String SEARCH_WITHOUT_CONDITIONS() {return "searchWithoutConditions"; }
	public static String SEARCH_BUILDER_PAGE() {return "searchBuilderPage";}

	/**
	 * Unlike the literals around it, the text comes from Config under the dotted key
	 * "professionalAssistant.domainDescription". It is read again on each call, so configuration
	 * changes are not held back by this class.
	 */
	public static String PROFESSIONAL_ASSISTANT_DOMAIN_DESCRIPTION() {return Config.getProperty("professionalAssistant.domainDescription");}


	public static String USAGE_MAIN_PAGE() {return "usageMainPage";}
	public static String USAGE_CALL_DATA_PAGE() {return "usageCallDataPage";}
	public static String UTC_USAGE_CALL_DATA_PAGE() {return "utcUsageCallDataPage";}

	public static String SOUND_UPLOAD_PAGE() {return "soundUploadPage";}
	public static String PICK_FOLDER_PAGE() {return "pickFolderPage";}
	public static String AFTER_SOUND_UPLOAD_PAGE() {return "afterSoundUploadPage";}
	public static String AFTER_PICK_FOLDER_PAGE() {return "afterPickFolderPage";}
	public static String AFTER_ERROR_SOUND_UPLOAD_PAGE() {return "afterErrorSoundUploadPage";}
	public static String FIND_EMAIL_PAGE() {return "findEmailPage";}
	public static String SIGN_UP_EMAIL_PAGE() {return "signUpForEmailPage";}
	/**
	 * Starts with a capital W, unlike the camel-case page names around it. Lookups are
	 * case-sensitive, so "webErrorPage" would not match.
	 */
	public static String WEB_ERROR_PAGE() {return "WebErrorPage";}

	/**
	 * The value contains a space, like a display label, and ALL_NUMBERS_VALUE() returns the
	 * identical text, so the two are one key by value.
	 */
	public static String ALL_NUMBERS() {return "All Numbers";}

	/**
	 * These three defaults are read from Config on every call under the keys shown, so page titles
	 * and messages follow configuration without any change to this class.
	 */
	public static String DEFAULT_HOME_PAGE_TITLE() {return Config.getProperty("DefaultHomePageTitle");}
	public static String DEFAULT_PAGE_TITLE() {return Config.getProperty("DefaultPageTitle");}
	public static String DEFAULT_PAGE_MESSAGE() {return Config.getProperty("DefaultPageMessage");}

	public static String OVERVIEW_DATA_KEY() {return "overviewData";}

	public static String DOMAIN_MEMENTO_KEY() {return "domainData";}

	public static String KEYWORD_DATA_TAG() {return "keywordData";}

	public static String PRESET_COMMAND_DATA_TAG() {return "preSetCommandData";}
	public static String ADD_CLICKED_KEY() {return "addClicked";}

	public static String PAGES_DATA_KEY() {return "pagesData";}

	public static String VPAGE_KEY() {return "vpageData";}

	public static String AT_INTERMEDIATE_TAG() {return "AtIntermediate";}
	public static String DEST_SUBSCRIBER_ID_KEY() {return "destSubscriberID";}
	public static String ENTRY_ID() {return "entryID";}
	public static String COPY_SOUND() {return "copySound";}
	public static String COPY_MAILBOX() {return "copyMailbox";}
	public static String SAME_DIR() {return "sameDir";}
	public static String KEEP_DIR() {return "keepDir";}
	public static String COPY_CHOICE() {return "copyChoice";}

	public static String SORT_ME_BY() {return "sortMeBy";}
	public static String SORT_ME_BY2() {return "sortMeBy2";}
	public static String SUBMITTED_SORT_ME_BY() {return "submittedSortMeBy";}

	public static String PAGE_SORT_KEY() {return "pageSort";}
	public static String PAGE_TYPE_ORDER_TAG() {return "pageTypeOrder";}

	/**
	 * Every _REVERSE method below appends this suffix. Renaming it changes all of those values at
	 * once, so any stored or compared reverse key changes too.
	 */
	public static String REVERSE_TAG() {return "Reverse";}
	public static String SORT_BY_PAGE_TYPE() {return "sortByPageType";}
	public static String SORT_BY_PAGE_NAME() {return "sortByPageName";}
	public static String SORT_BY_PAGE_HITS() {return "sortByPageHits";}
	public static String SORT_BY_MINUTES() {return "sortByMinutes";}
	
	/**
	 * The name says in/outbound, but the value is "sortByCallType"; callers comparing against it
	 * see only that text.
	 */
	public static String SORT_BY_INOUTBOUND() {return "sortByCallType";}

	/**
	 * Returns "sortByCountPhoneCapture", not a text built from "lookup". It shares the
	 * "sortByCount" prefix with the two capture keys below.
	 */
	public static String SORT_BY_LOOKUP() {return "sortByCountPhoneCapture";}
	public static String SORT_BY_NAME_CAPTURE() {return "sortByCountNameCapture";}
	public static String SORT_BY_ADDRESS_CAPTURE() {return "sortByCountAddressCapture";}
	
	public static String SORT_BY_CALL_REC_URL() {return "sortByCallRecURL";}

	/**
	 * Built from two method calls: "sortByMinutes" + "Reverse" gives "sortByMinutesReverse".
	 * Because the operands are calls, the concatenation runs on each call and returns a new String
	 * object, so only equals, not ==, reliably matches it.
	 */
	public static String SORT_BY_MINUTES_REVERSE() {return SORT_BY_MINUTES()+REVERSE_TAG();}
	/**
	 * Combines SORT_BY_INOUTBOUND() with the suffix, so the result is "sortByCallTypeReverse", not
	 * a text containing "inoutbound".
	 */
	public static String SORT_BY_INOUTBOUND_REVERSE() {return SORT_BY_INOUTBOUND()+REVERSE_TAG();}
	public static String SORT_BY_PAGE_NAME_REVERSE() {return SORT_BY_PAGE_NAME()+REVERSE_TAG();}
	public static String SORT_BY_PAGE_CODE() {return "sortByPageCode";}
	/**
	 * Yields "sortByPageCodeReverse". It depends on SORT_BY_PAGE_CODE() directly above, so
	 * changing that base also changes this value.
	 */
	public static String SORT_BY_PAGE_CODE_REVERSE() {return SORT_BY_PAGE_CODE()+REVERSE_TAG();}

	public static String SORT_BY_SEQUENCE() {return "sortBySequence";}
	public static String SORT_BY_SEQUENCE_REVERSE() {return SORT_BY_SEQUENCE()+REVERSE_TAG();}

	public static String SORT_BY_TITLE() {return "sortByTitle";}
	public static String SORT_BY_TITLE_REVERSE() {return SORT_BY_TITLE()+REVERSE_TAG();}

	public static String SORT_BY_DOMAIN_CODE() {return "sortByDomainCode";}
	public static String SORT_BY_DOMAIN_CODE_REVERSE() {return SORT_BY_DOMAIN_CODE()+REVERSE_TAG();}

	public static String SORT_BY_PHONE_NUMBER() {return "sortByPhoneNumber";}
	public static String SORT_BY_PHONE_NUMBER_REVERSE() {return SORT_BY_PHONE_NUMBER()+REVERSE_TAG();}

	public static String SORT_BY_CALLER_ID() {return "sortByCallerID";}
	public static String SORT_BY_CALLER_ID_REVERSE() {return SORT_BY_CALLER_ID()+REVERSE_TAG();}

	public static String SORT_BY_DATE() {return "sortByDate";}
	public static String SORT_BY_DATE_REVERSE() {return SORT_BY_DATE()+REVERSE_TAG();}

	public static String SORT_BY_TIME() {return "sortByTime";}
	public static String SORT_BY_NEW_AND_TIME() {return "sortByNewAndTime";}
	public static String SORT_BY_TIME_REVERSE() {return SORT_BY_TIME()+REVERSE_TAG();}

	public static String SORT_BY_DURATION() {return "sortByDuration";}
	public static String SORT_BY_DURATION_REVERSE() {return SORT_BY_DURATION()+REVERSE_TAG();}

	public static String SORT_BY_DTMF() {return "sortByDtmf";}
	public static String SORT_BY_DTMF_REVERSE() {return SORT_BY_DTMF()+REVERSE_TAG();}

	public static String SORT_BY_GRAMMAR() {return "sortByGrammar";}
	public static String SORT_BY_GRAMMAR_REVERSE() {return SORT_BY_GRAMMAR()+REVERSE_TAG();}

	public static String SORT_BY_MAILBOX_TYPE() {return "sortByMailboxType";}

	public static String SORT_BY_MAILBOX_NAME() {return "sortByMailboxName";}

	public static String SORT_BY_OLD_MESSAGE_COUNT() {return "sortByOldMessageCount";}
	public static String SORT_BY_NEW_MESSAGE_COUNT() {return "sortByNewMessageCount";}
	
	/**
	 * Starts with a capital letter, like the call-queue and operator sort-order keys below and
	 * unlike "siteBuilderSortOrder" and the rest. The case must match exactly.
	 */
	public static String SS_SORT_ORDER() {return "SpreadsheetSortOrder";}

	public static String SORT_BY_TIME_IN_QUEUE() {return "sortByQueueTime";}
	public static String SORT_BY_TOTAL_TALK_TIME() {return "sortByTotalTalkTime";}
	public static String SORT_BY_TOTAL_TIME() {return "sortByTotalTime";}
	public static String SORT_BY_CALL_OUTCOME() {return "sortByCallOutcome";}
	public static String SORT_BY_OPERATOR() {return "sortByOperator";}

	public static String SORT_BY_TIME_OF_CHECK_IN() {return "sortByCheckInTime";}
	public static String SORT_BY_DURATION_OF_CHECK_IN() {return "sortByDurationOfCheckIn";}

	public static String SORT_BY_UTILIZATION() {return "sortByUtilization";}
	public static String SORT_BY_ANSWERED_CALLS() {return "sortByAnsweredCalls";}
	public static String SORT_BY_MISSED_CALLS() {return "sortByMissedCalls";}

	public static String SITE_BUILDER_SORT_ORDER() {return "siteBuilderSortOrder";}
	public static String SITE_OVERVIEW_SORT_ORDER() {return "siteOverviewSortOrder";}
	public static String ALL_KEYWORDS_SORT_ORDER() {return "allKeywordsSortOrder";}
	public static String VOICE_MESSAGES_SORT_ORDER() {return "voiceMessagesSortOrder";}
	public static String CALL_QUEUE_REPORT_SORT_ORDER() {return "CallQueueReportSortOrder";}
	public static String OPERATOR_REPORT_SORT_ORDER() {return "OperatorReportSortOrder";}
	public static String PHONELINE_SORT_ORDER() {return "phonelineSortOrder";}

	public static String OPERATOR_ID() {return "operatorID";}
	public static String OPERATOR_NAME() {return "operatorName";}
	public static String OPERATOR_EMAIL() {return "operatorEmail";}
	public static String OPERATOR_STATE() {return "operatorState";}
	public static String OPERATOR_FILTER() {return "operatorFilter";}
	public static String OPERATOR_LOGIN() {return "operatorLogin";}
	public static String SKILL_LIST() {return "skillList";}
	/**
	 * Returns its own name in upper case, "CALLER_FILTER", as EDITOR_FILTER() does, unlike the
	 * camel-case filter keys such as OPERATOR_FILTER().
	 */
	public static String CALLER_FILTER() {return "CALLER_FILTER";}
	public static String EDITOR_FILTER() {return "EDITOR_FILTER";}

	public static String DOMAIN_CODE_TAG() {return "domainCode";}
	public static String SITE_NUMBER_TAG() {return "siteNumber";}
	public static String PAGE_CODE_TAG() {return "pageCode";}
	public static String CQ_MONITOR_LOGIN() {return "cqMonitorLogin";}
	public static String OLD_PAGE_CODE_TAG() {return "oldPageCode";}
	/**
	 * All lower case, "pagetype", whereas PAGE_TYPE_ORDER_TAG() uses "pageTypeOrder".
	 * Case-sensitive matching treats "pageType" as a different key.
	 */
	public static String PAGE_TYPE_TAG() {return "pagetype";}
	public static String PROPERTY_TAG() {return "property";}
	public static String VALUE_TAG() {return "value";}
	public static String OLD_VALUE_TAG() {return "oldValue";}

	public static String APPLICATION_DOMAIN_TAG() {return "Application_Domain";}
	public static String GENRE_TAG() {return "genre";}

	/**
	 * Ends in upper-case "ID", unlike the SUBSCRIBER_ID field and KEY_SUBSCRIBER_ID(), which end
	 * in "Id". The two spellings are distinct keys.
	 */
	public static String SUBSCRIBER_ID_TAG() {return "subscriberID";}
	public static String SUBSCRIBER_NAME_TAG() {return "subscriberName";}
	public static String FIRST_NAME_TAG() {return "firstName";}
	public static String LAST_NAME_TAG() {return "lastName";}
	public static String GENDER_TAG() {return  "gender";}
	public static String ACCOUNT_STATUS_TYPE_TAG() {return  "accountStatusType";}
	/**
	 * Returns "phoneNumber", the same text as TRANSFER_NUMBER_TAG(), KEY_PHONE_NUMBER(),
	 * PHONE_NUMBER_VALUE() and PHONE_NUMBER_TAG(). All five name one slot in any map keyed by
	 * them, so they cannot hold different values side by side.
	 */
	public static String PHONENUMBER_TAG() {return "phoneNumber";}
	public static String HEARDFROM_TAG() {return "heardFrom";}
	public static String MARKETING_TAG() {return "marketingCode";}
	public static String ADDRESS_1_TAG() {return "address1";}
	public static String ADDRESS_2_TAG() {return "address2";}
	public static String CITY_TAG() {return "city";}
	public static String STATE_TAG() {return "state";}
	public static String ZIP_CODE_TAG() {return "zipCode";}
	public static String TYPE_TAG() {return "type";}
	public static String PHONE_1_TAG() {return "phone1";}
	public static String PHONE_2_TAG() {return "phone2";}
	public static String PHONE_3_TAG() {return "phone3";}
	public static String PHONE_TYPE_TAG() {return "phoneType";}
	public static String CREATED_TIME() {return "createdTime";}
	/**
	 * Same text as PHONE_NUMBERS_VALUE(). It differs from PHONENUMBER_TAG() only by the trailing
	 * "s", so the singular and plural stay separate keys.
	 */
	public static String PHONE_NUMBERS() {return "phoneNumbers";}
	public static String FULL_NAME() {return "fullName";}
	public static String FULL_ADDRESS() {return "fullAddress";}

	public static String PRESERVE_ME_TAG() {return "preserveMe";}
	public static String LAST_PAGE_TAG() {return "lastPage";}
	public static String REMOVE_PHONE_LINE_TAG() {return "removePhoneLine";}

	//credit card
	public static String CARD_CODE() {return "cardCode";}
	public static String CC_EXPIRATION_YEAR() {return "creditCardExpirationYear";}
	public static String CC_EXPIRATION_MONTH() {return "creditCardExpirationMonth";}

	//billing
	public static String OEM_BILLING_ID() {return "oemBillingId";}

	// logged in user/subuser tags
	public static String SUBSCRIBER_MEMENTO_TAG() {return "subscribermemento";}
	public static String CSR_ADMIN_SUBSCRIBER_TAG() {return "LoggedInCSRAdmin";}
	public static String LOGGEDIN_USER_TAG() {return "LoggedInUser";}
	
	public static String ACCOUNT_ACCESS_ENTRY_TAG() {return "accountAccessTag";}
	public static String ACCOUNT_ACCESS_REPORT() {return "accountAccessReport";}
	public static String ACCOUNT_ACCESS_REPORT_PAGE() {return "accountAccessReportPage";}
	public static String UTC_ACCOUNT_ACCESS_REPORT_PAGE() {return "utcAccountAccessReportPage";}

	public static String TERMS_READ_TAG() {return "termsread";}
	public static String READ_WARNING_TAG() {return "readWarning";}
	public static String WANT_GREETING_TAG() {return "wantGreeting";}

	public static String EMAIL_PASSWORD_TAG() {return "emailPassword";}
	public static String EMAIL_HINT_QUESTION_TAG() {return "emailHintQuestion";}
	public static String EMAIL_HINT_ANSWER_TAG() {return "emailHintAnswer";}
	
	public static String EMAIL_AGE_GROUP_TAG() {return "emailAgeGroupTag";}
	public static String EMAIL_BIRTHDAY_TAG() {return "emailBirthdayDayTag";}
	public static String EMAIL_BIRTHDAY_MONTH_TAG() {return "emailBirthdayMonthTag";}
	public static String EMAIL_BIRTHDAY_YEAR_TAG() {return "emailBirthdayYearTag";}
	public static String EMAIL_PAYMENT_PREF_TAG() {return "emailPaymentPref";}

	public static String INDUSTRY_TAG() {return "industryTag";}
	public static String COMPANY_SIZE_TAG() {return "companySizeTag";}
	public static String CONTACT_ME_TAG() {return "contactMeTag";}
	public static String CONTACT_PHONE_TAG() {return "contactPhoneTag";}
	public static String CONTACT_EMAIL_TAG() {return "contactEmailTag";}

	// country and time zone
	public static String COUNTRY_TAG() { return "country"; }
	public static String TIME_ZONE_TAG() { return "timeZone"; }

	//TAG for custom OEM name
	public static String OEM_NAME_TAG() {return "oemName";}

	// tag for basepackage
	public static String BASE_PACKAGE_TAG() { return "basePackage"; }
	// tag for oemBillingId
	public static String OEM_BILLING_ID_TAG() { return "oemBillingId"; }

	// tag for the subscriber created by the CSR or the OEM partner
	public static String CSR_SUBSCRIBER_TO_EDIT_TAG() { return "csrCreatedEditSubscriber"; }

	public static String DOMAIN_TITLE_TAG() {return "domainTitle";}
	public static String DOMAIN_PHONE_NUMBER_TAG() {return "domainPhoneNumber";}
	/**
	 * Returns "description", which PAGE_DESC_TAG() also returns, so a domain description and a
	 * page description stored under these two keys in one map share a single slot.
	 */
	public static String DOMAIN_DESCRIPTION_TAG() {return "description";}
	public static String PUBLISHABLE_TAG() {return "publishable";}
	public static String PASSCODE_TAG() {return "passcode";}
	/**
	 * The name says domain, but the value is "siteType"; comparisons see only that text.
	 */
	public static String DOMAIN_TYPE_TAG() {return "siteType";}

	public static String ATTEMPTS_TAG() {return "attempts";}

	public static String DELETE_DOMAIN_TAG() {return "deleteDomainTag";}
	public static String DELETE_SITE_TAG() {return "deleteSiteTag";}
	public static String CURRENT_DOMAIN_TAG() {return "currentDomainCode";}

	public static String DOMAIN_LIST_TAG() {return "domainListTag";}

	public static String DTMF_ONLY_TAG() {return "dtmfOnlyTag";}
	public static String TRANSFORMATION_TAG() {return "transformation";}

	//Call Recording
	public static String RECORDING_TYPE_TAG() {return "recordingType";}
	public static String RECORDING_WARNING_AUDIO_TAG() {return "callRecordingWarningAudio";}
	public static String RECORDING_WARNING_NOT_TOBE_PLAYED_TAG() {return "callRecordingWarningNotTobePlayed";}
	public static String RECORDING_FROM_OUTBOUND() {return "recordingFromOB";}
	public static String RECORDING_CHANNEL_TAG() {return "recordingChannel";}
	public static String RECORDING_RECORDER_IP_TAG() {return "callRecorderIP";}
	
	public static String CALL_INFO_TAG() {return "callInfoString";}

	//platform
	public static String PLATFORM_NAME_TAG() {return "platformName";}
	public static String SEQUENTIAL_OBJ_SELECTOR_TAG() {return "sequentialOBjSelector";}
	public static String PAGE_SELECTOR_TAG() {return "pageSelector";}

	public static String DELETE_LINKS_TAG() {return "deleteLinks";}
	public static String DELETE_HOT_WORDS_TAG() {return "deleteHotWords";}
	public static String DELETE_AWAY_MESSAGES_TAG() {return "deleteAwayMessages";}
	public static String DELETE_DISPOSITION_CODES_TAG() {return "deleteDispositionCodes";}
	
	public static String DELETE_CALL_INFORMATION_TAG() {return "deleteCallInformationDisplay";}

	public static String DELETE_VP_TRANSFER_POINT_TAG() {return "deleteVPTransferPoint";}
	public static String DELETE_VP_TRANSFER_POINT_NO_RETURN_TAG() {return "deleteVPTransferPointNoReturn";}
	public static String DELETE_AGENTS_TRANSFER_POINT_TAG() {return "deleteAllAgentsTransferPoint";}

	public static String VOICEPAGE_TRANSFER_POINT_MULTIPLE_TAG() {return "voicePageTransferSelect";}
	public static String VOICEPAGE_TRANSFER_POINT_MULTIPLE_NO_RETURN_TAG() {return "voicePageTransferSelectNoReturn";}
	public static String AGENT_TRANSFER_POINT_MULTIPLE_TAG() {return "agentTransferSelect";}
	
	public static String CALL_INFORMATION_DISPLAY_MULTIPLE_TAG() {return "callInformationSelect";}

	public static String QUEUE_PAGE_TITLE_TAG() {return "queuePageTitle";}
	public static String QUEUE_PAGE_ID_TAG() {return "queuePageID";}
	public static String ADD_LINKS_TAG() {return "addLinks";}
	public static String DEFAULT_PAGE_ID_TAG() {return "defaultPageID";}
	public static String HANGUP_TRANSACTION_PAGE_ID_TAG() {return "hangupTransactionPageID";}
	public static String HANGUP_TRANSACTION_PAGE_ID_LIST() {return "TransactionPageIDList";}
	public static String HANGUP_TRANSACTION_PAGE_TITLE_LIST() {return "TransactionPageTitleList";}
	public static String ADD_PAGE_TAG() {return "addPageTag";}

	public static String MAG_GLASS_DOMAIN_TAG() {return "mgDomainCode";}
	public static String TAKEN_PAGE_CODE_TAG() {return "takenPageCode";}

	public static String ADD_PARAM_TAG() {return "addParams";}
	public static String VCODE_TAG() {return "vcode";}
	public static String VPAGE_TITLE_TAG() {return "pageTitle";}

	/**
	 * Reads "PageMessageLength" from Config and parses it on every call. Integer.parseInt accepts
	 * only an optional sign and decimal digits, so "250" gives 250, while "", " 250" or "250 "
	 * throw NumberFormatException out of this method. No range check follows, so 0 or a negative
	 * number comes back as is.
	 */
	public static int PAGE_MESSAGE_LENGTH() {return Integer.parseInt(Config.getProperty("PageMessageLength"));}
	/**
	 * Parsed the same way from "MaxLinks". A text such as "10.0", or one beyond the int range such
	 * as "3000000000", throws NumberFormatException rather than being rounded or clamped.
	 */
	public static int MAX_LINKS() {return Integer.parseInt(Config.getProperty("MaxLinks"));}
	public static int LINK_MESSAGE_LENGTH() {return Integer.parseInt(Config.getProperty("LinkMessageLength"));}
	public static int LINK_GRAMMAR_LENGTH() {return Integer.parseInt(Config.getProperty("LinkGrammarLength"));}
	/**
	 * Configured separately from MAX_KEYWORDS_LENGTH(), which is fixed at 2048 further down;
	 * nothing here makes the configured value respect that bound.
	 */
	public static int KEYWORDS_LENGTH() {return Integer.parseInt(Config.getProperty("KeywordsLength"));}

	/**
	 * A literal 5 rather than a Config lookup like the limits above, so changing it needs a code
	 * change and a rebuild of this class.
	 */
	public static int NUMBER_OF_HANGUP_PAGES() {return 5;}

	public static String ANI_TAG() {return "ani";}
	public static String DNIS_TAG() {return "dnis";}
	public static String PHONE_TAG() {return "phone";}
	public static String FORWARD_URL() {return "forwardUrl";}

	public static String IS_PERSONAL_ASISTANT_SITE() {return "isPersonalAssistantSite";}
	public static String NEXT_DOMAIN_TAG() {return "nextDomain";}
	public static String NEXT_PAGE_TAG() {return "nextPage";}
	public static String RESPONSE_TYPE_TAG() {return "response_type";}

	/**
	 * Same "phoneNumber" text as PHONENUMBER_TAG(), so a transfer number and a subscriber phone
	 * number stored under these two in one map overwrite each other.
	 */
	public static String TRANSFER_NUMBER_TAG() {return "phoneNumber";}
	public static String TRANSFER_NUMBER_COUNTRY_CODE_TAG() {return "phoneNumberCountryCode";}
	public static String TRANSFER_EXTENSION_TAG() {return "extension";}

	public static String EMAIL_LIST_TAG() {return "notificationWithLinkList";}
	public static String ALERT_LIST_TAG() {return "notificationList";}

	public static String NEXT_MULTI_PROMPT_TAG() {return "nextMultiPrompt";}

	public static String PROMPT_SEQUENCE_TAG() {return "promptSequence";}

	public static String PLAN_TAG() {return "planTag";} 

	public static String QUICK_EDIT_URL() {return "quickEditURL";}

	public static String WEB_HOST() {return "webHost";}

	public static String AUTO_ACCEPT_VALUE_HAS_CHANGED() {return "autoAcceptValueHasChanged";} 

	//default error ANI
	public static String DEFAULT_ERROR_ANI() {return "0000";}

	public static String QUERY_RESULT() {return "queryResult";}

	public static String LOGIN_TAG() {return "login";}
	public static String HOLLY_TAG() {return "Holly";}
	public static String NVP_TAG() {return "NVP";}

	public static String SIGN_UP_PREFERENCE_TAG() {return "signUpPreference";}
	public static String FREE_TRIAL_TAG() {return "freeTrial";}
	public static String SUBSCRIBE_NOW_TAG() {return "subscribeNow";}


	public static String SITE_KEYWORDS_TAG() {return "siteKeywords";}
	public static String OLD_SITE_KEYWORDS_TAG() {return "oldSiteKeywords";}

	public static String SITE_KEYPAD_TAG() {return "siteKeypad";}
	public static String OLD_SITE_KEYPAD_TAG() {return "oldSiteKeypad";}

	public static String ADD_KEYWORDS_TAG() {return "addToSiteKeywords";}

	// Page Constant Strings
	public static String PROMPT_SELECTOR_TAG() {return "promptSelector";}
	public static String AUDIO_VALUE_TAG() {return "prompts_audio";}
	public static String AUDIO_FILENAME_TAG() {return "prompts_audioFilename";}
	public static String AUDIO_OVERWRITE_DUPLICATED_TAG() {return "overwriteDuplicated";}
	public static String SEQUENCE_TAG() {return "prompts_sequence";}
	public static String PROMPT_MESSAGE_TAG() {return "prompts_message";}
	public static String HIDDEN_MESSAGE_TAG() {return "hiddenMessage";}

	public static String PAGE_ID_TAG() {return "pageID";}
	public static String TEMP_PAGE_ID_TAG() {return "tempPageID";}
	public static String PAGE_TITLE_TAG() {return "title";}
	
	public static String HIDDEN_PAGE_TITLE_TAG() {return "hiddenPageTitle";}
	
	
	/**
	 * Returns "description", shared with DOMAIN_DESCRIPTION_TAG(), so the two cannot be told apart
	 * by value.
	 */
	public static String PAGE_DESC_TAG() {return "description";}

	public static String FINAL_ACTION_TYPE() {return "finalActionType";}
	public static String DESTINATION_TYPE() {return "destination";}
	public static String BACK_TYPE(){return "backType";}

	public static String REPROMPT_TYPE() { return "repromptType"; }
	public static String HANGUP_TYPE() {return "hangup";}
	public static String NOACTION_TYPE() {return "noactionType";}
	public static String LINK_TYPE() {return "linkType";}

	public static String NOMATCH_SEQUENCE_TAG() {return "noMatchStrat_prompts_sequence";}
	public static String NOSPEECH_SEQUENCE_TAG() {return "noSpeechStrat_prompts_sequence";}

	/**
	 * The no-match and no-speech keys differ only in their prefix. The selector form ends in
	 * singular "_prompt_selector", while the sequence form above ends in "_prompts_sequence", so
	 * building one from the other by swapping the suffix does not work.
	 */
	public static String NOMATCH_PROMPT_SELECTOR_TAG() {return "noMatchStrat_prompt_selector";}
	public static String NOSPEECH_PROMPT_SELECTOR_TAG() {return "noSpeechStrat_prompt_selector";}

	/**
	 * Like the other Config-backed lengths, this is parsed with Integer.parseInt on each call. A
	 * malformed "PageTitleLength" therefore fails every caller with NumberFormatException, not
	 * just once when the program starts.
	 */
	public static int PAGE_TITLE_LENGTH() {return Integer.parseInt(Config.getProperty("PageTitleLength"));}
	public static int PAGE_DESC_LENGTH() {return Integer.parseInt(Config.getProperty("PageDescriptionLength"));}

	/**
	 * The domain-code and page-code limits come from two separate keys, "DomainCodeLength" and
	 * "PageCodeLength", so one can change without the other.
	 */
	public static int DOMAIN_CODE_LENGTH() {return Integer.parseInt(Config.getProperty("DomainCodeLength"));}
	public static int PAGE_CODE_LENGTH() {return Integer.parseInt(Config.getProperty("PageCodeLength"));}

	public static int AUDIO_FILENAME_LENGTH() {return Integer.parseInt(Config.getProperty("AudioFilenameLength"));}
	/**
	 * Fixed at 2048 in code, while KEYWORDS_LENGTH() comes from Config. The two are separate
	 * values, and this method never consults the configured one.
	 */
	public static int MAX_KEYWORDS_LENGTH() {return 2048;}
	/**
	 * Fixed at 350 in code, with no configuration key behind it, so changing it requires editing
	 * and rebuilding this class.
	 */
	public static int MAX_PHRASE_LENGTH() {return 350;}

	/**
	 * Read from "GroupNameLength" and parsed on each call, so it throws NumberFormatException just
	 * as the other Config-backed lengths do.
	 */
	public static int GROUP_NAME_LENGTH() {return Integer.parseInt(Config.getProperty("GroupNameLength"));}

	//Group tags
	public static String GROUP_ID_TAG() {return "groupID";}
	public static String GROUP_SELECTOR_TAG() {return "groupSelector";}
	public static String GROUP_CONTENTS_TO_BE_MOVED_TAG() {return "groupsContentsToBeMoved";}
	public static String GROUP_LIST_TAG() {return "groupList";}
	public static String GROUP_NAME_TAG() {return "groupName";}
	public static String GROUP_ICON_TAG() {return "groupIcon";}

	//Spreadsheet sort tags
	public static String PREVIOUS_SORT_KEY_TAG() {return "prevOrder";}
	/**
	 * Returns "currentOrder", not "sortKey". PREVIOUS_SORT_KEY_TAG() returns "prevOrder", so the
	 * current and previous orders live under separate keys.
	 */
	public static String SORT_KEY_TAG() {return "currentOrder";}
	public static String DEFAULT_SORT() {return "defaultOrder";}

	//Mailbox tags
	public static String MAILBOX_TAG() {return "mailbox";}
	public static String MAILBOX_ID_TAG() {return "mailboxID";}
	public static String SELECTED_MAILBOXES_TAG() {return "selectedMailboxID";}
	public static String MAILBOX_PIN_TAG() {return "mailbox_pin";}

	public static String MAILBOX_PAGES_THAT_USE_IT_TAG() {return "mailboxUsingVoicepages";}
	public static String MAILBOX_SITES_THAT_USE_IT_TAG() {return "mailboxUsingSites";}

	public static String VOICE_MESSAGES() {return "voiceMessages";}
	public static String NEW_MESSAGES_LENGTH() {return "newMessagesLength";}
	public static String VOICEMAIL_OWNER_ID() {return "voicemailOwnerID";}

	public static String CHECK_ALL() {return "checkAll";}

	public static String CALLER_ID_LIST_TAG() {return "CallerIDList";}

	public static String MAILBOX_LIST_TAG() {return "MailboxList";}
	public static String ONE_MAILBOX_TAG() {return "oneMailbox";}
	public static String MESSAGE_DATE_TAG() {return "messageDate";}
	public static String CALLER_ID_TAG() {return "callerId";}

	public static String VOICE_MESSAGE_PAGE_COUNTS() {return "voiceMessagePageCounts";}
	public static String VOICE_MESSAGE_COUNTS_MAP() {return "voiceMessageCountsMap";}

	public static String VARIABLES_TAG() {return "variables";}
	public static String DVP_VARIABLES() {return "dvpVariables";}

	public static String OBJECTS_TAG() {return "objects";}
	public static String FLUSH_SESSIONDATA() {return "flushsessiondata";}
	/**
	 * Method counterpart of the TRUE field: it always returns the literal "true", whatever the
	 * field may have been reassigned to.
	 */
	public static String TRUE() {return "true";}
	/**
	 * Always returns the literal "false", independent of the reassignable FALSE field.
	 */
	public static String FALSE() {return "false";}
	public static String CHANGED_VARIABLES() {return "changedvariables";}

	public static String ANGEL_CDPS_COLLECT_DATA() {return "Angel_CDPS_Collect_Data";}

	public static String CALL_COMPLETE() {return "callComplete";}
	public static String CALL_LOGOUT() {return "call_logout";}

	public static String TASKS_TAG() {return "tasks";}

	public static String CONTACT_OPTIONS_TAG() {return "contactOptions";}

	public static String INITIAL_GREETING_CHOICE_TAG() {return "initialGreetingChoice";}
	/**
	 * Returns "false", the same text as FALSE(), and INITIAL_GREETING_CUSTOM() returns "true", so
	 * the greeting choice is carried as boolean text.
	 * Boolean.parseBoolean(INITIAL_GREETING_CUSTOM()) is true, and for the standard choice it is
	 * false.
	 */
	public static String INITIAL_GREETING_STANDARD() {return "false";}
	public static String INITIAL_GREETING_CUSTOM() {return "true";}

	public static String INITIAL_GREETING_WORDING_TAG() {return "initialGreetingWording";}

	public static String VMAIL_TYPE() {return "vmailtype";}
	public static String VMAIL_MESSAGE() {return "vmailmessage";}
	public static String VMAIL_FILEINDEX() {return "vmailfileindex";}

	public static String TOP_PAGE_LIST_TAG() {return "topVPageList";}
	public static String PAGE_LIST_TAG() {return "VPageList";}
	public static String MIXED_COMPONENT_LIST_TAG() {return "mixedComponentsList";}

	//voice page editor tags
	public static String BUSINESS_NAME_TAG() {return "businessname";}
	public static String MENU_CHECK_BOX_TAG() {return "menucheckbox";}
	public static String PHONE_CHECK_BOX_TAG() {return "phonecheckbox";}
	public static String TRANSFER_KEYWORDS_TAG() {return "transferkeywords";}
	public static String TRANSFER_VIEW_TAG() {return "transferview";}
	public static String TEMPLATE_PHONE_1_TAG() {return "templatephone1";}
	public static String TEMPLATE_PHONE_2_TAG() {return "templatephone2";}
	public static String TEMPLATE_PHONE_3_TAG() {return "templatephone3";}
	public static String PHONE_DIR_MESSAGE_TAG() {return "phonedirectorymessage";}
	public static String FORM_MESSAGE_TAG() {return "formmessage";}
	public static String VOICEMAIL_MESSAGE_TAG() {return "voicemailmessage";}

	public static String CLASSIFICATION_TAG() {return "classification";}

	public static String QUESTION_TITLE_TAG() {return "questionTitle";}
	public static String VOICEMAIL_TITLE_TAG() {return "voicemailTitle";}
	public static String TRANSFER_TITLE_TAG() {return "transferTitle";}
	public static String VOICEMAIL_ALERT_TAG() {return "voicemailAlert";}

	public static String TIMEOUT_TAG() {return "timeout";}

	//Tags for adding additional transfer information
	public static String ADD_TRANSFER_TYPE_TAG() {return "addTransferType";}
	public static String ADD_TRANSFER_DEPARTMENT_CUSTOM_TAG() {return "addCustomDepartmentTag";}
	public static String ADD_EXTRA_OPTION_CUSTOM_TAG() {return "addCustomExtraOptionTag";}
	public static String ADD_CONTACTS_TAG() {return "addContacts";}
	public static String ADD_OPTIONS_TAG() {return "addOptions";}

	//Transfer tags
	public static String TRANSFER_TYPE_TAG() {return "transferType";}
	public static String CONTACT_TRANSFER_TYPE_TAG() {return "ContactTransferType";}
	public static String CONTACT_PAGE_CODE_TAG() {return "contactPageCode";}
	public static String TRANSFER_PERSON_TAG() {return "transferPerson";}
	public static String TRANSFER_DEPARTMENT_TAG() {return "transferDepartment";}
	public static String TRANSFER_DEPARTMENT_CUSTOM_TAG() {return "customDepartmentTag";}
	public static String TRANSFER_DEPARTMENT_CUSTOM() {return "isCustomDepartment";}
	public static String EXTRA_OPTION_TAG() {return "extraOption";}
	public static String EXTRA_OPTION_PAGE_CODE_TAG() {return "extraOptionPageCode";}
	public static String EXTRA_OPTIONS_NAME_TAG() {return "extraOptionsName";}
	public static String EXTRA_OPTIONS_VALUE_TAG() {return "extraOptionsValue";}
	public static String EXTRA_OPTION_CUSTOM_TAG() {return "customExtraOptionTag";}
	public static String EXTRA_OPTION_CUSTOM() {return "isCustomExtraOption";}
	
	
	
	
	//Save flag
	public static String SAVE_FLAG_TAG() {return "saveFlagTag";}

	public static String CURRENT_STEP_TAG() {return "currentStep";}
	public static String GOTO_STEP_TAG() {return "gotoStep";}

	// tag for the list of voice app steps
	public static String VOICE_APP_STEPS_TAG() { return "steps"; }
	// check if it is newly created voice app
	public static String NEWLY_CREATED_VOICE_APP_TAG() { return "newlyCreatedVoiceApp"; }
	// check if there is a voice app modified outside
	public static String VOICE_APP_MODIFIED_OUTSIDE_TAG() { return "voiceAppModifiedOutside"; }

	//Delete Tags
	public static String EXTRA_OPTION_DELETE_TAG() {return "deleteExtraOption";}
	public static String PERSON_DELETE_TAG() {return "deletePerson";}
	public static String DEPARTMENT_DELETE_TAG() {return "deleteDepartment";}

	//Usage Report tags
	public static String BROWSE_COMMAND() {return "BrowseCommand";}
	public static String USAGE_MONTH_TAG() {return "UsageMonth";}
	public static String SITE_USAGE_REPORT_TAG() {return "SiteUsageReport";}
	public static String PAGE_USAGE_REPORT_TAG() {return "PageUsageReport";}

	public static String CALL_DATA_REPORT_TAG() {return "CallDataReport";}
	public static String CALL_DATA_DISPLAY_TAG() {return "CallDataDisplay";}
	public static String HAS_PREV_PAGE_TAG() {return "HasPreviousPage";}
	public static String HAS_NEXT_PAGE_TAG() {return "HasNextPage";}
	public static String RESPONSE_CLASS_TAG() {return "responseClass";}
	public static String DISPLAY_PAGE_SIZE_TAG() {return "displayPageSize";}
	public static String DISPLAY_PAGE_INDEX_TAG() {return "disPlayPageIndex";}
	/**
	 * Returns "All", a value-style text rather than a camel-case key name. It differs in case from
	 * "all", which would not match under equals.
	 */
	public static String DISPLAY_ALL_PAGES_TAG() {return "All";}

	//site usage
	public static String SERVICE_START_DATE_TAG() {return "ServiceStartDate";}

	//Usage report attributes
	public static String QUERY_MONTHS() {return "queryMonths";}
	public static String CDR_TOTAL_CALLS() {return "totalCalls";}
	public static String CDR_TOTAL_MINUTES() {return "totalMinutes";}
	public static String CDR_CALL_DATA_SUMMARY() {return "callDataSummaryInfo";}

	public static String CDR_CALL_DATAS() {return "callDatas";}
	public static String USAGE_SUMMARY() {return "usageSummary";}

	public static String RECORDING_MAP() {return "recordingMap";}

	/**
	 * Returns "Agent Activity", the same text as AGENT_ACTIVITY() under the CQ reports group
	 * further down; both contain a space.
	 */
	public static String CQ_QUEUE_ACTIVITY() {return "Queue Activity";}
	public static String CQ_QUEUE_STATS() {return "Queue Stats";}
	public static String CQ_AGENT_STATS() {return "Agent Stats";}
	public static String CQ_AGENT_ACTIVITY() {return "Agent Activity";}

	public static String SHOW_DOWLOAD_TO_EXCEL() {return "showDownloadToExcel";}

	//CQ report filters
	public static String DIALED_NUMBER_FILTER() {return "dialedNumberFilter";}
	public static String AGENT_FILTER() {return "agentFilter";}
	public static String SKILL_FILTER() {return "skillFilter";}
	public static String OUTCOME_FILTER() {return "outcomeFilter";}
	public static String DISPOSITION_FILTER() {return "dispositionFilter";}
	public static String EVENT_FILTER() {return "eventFilter";}

	//CQ report types
	public static String REPORT_TYPE_OPTION() {return "reportTypeOption";}
	public static String CQ_ACTIVITY_REPORT_VALUE() {return "cqActivityReport";}
	public static String CQ_AGENT_STATS_REPORT_VALUE() {return "cqAgentStatsReport";}
	public static String CQ_AGENT_ACTIVITY_REPORT_VALUE() {return "cqAgentActivityReport";}
	public static String CQ_QUEUE_STATS_REPORT_VALUE() {return "cqQueueStatsReport";}
	public static String CQ_QUEUE_STATS_CHART_REPORT_VALUE() {return "cqQueueStatsChartReport";}
	public static String CQ_REPORT_STATS_VALUE() {return "cqReportStats";}

	/**
	 * These "All ..." values carry spaces and capitals and are matched as whole texts.
	 * ALL_NUMBERS_VALUE() below repeats the text of ALL_NUMBERS().
	 */
	public static String ALL_SKILLS_VALUE() {return "All Skills";}
	public static String ALL_OUTCOMES_VALUE() {return "All Outcomes";}
	public static String ALL_AGENTS_VALUE() {return "All Agents";}
	public static String ALL_NUMBERS_VALUE() {return "All Numbers";}
	public static String ALL_DISPOSITIONS_VALUE() {return "All Dispositions";}
	public static String ALL_EVENTS_VALUE() {return "All Events";}

	/**
	 * The value contains "&". Written into HTML or XML, it has to be escaped as "&amp;" to stay
	 * well formed.
	 */
	public static String CHECKIN_CHECKOUT_EVENT_VALUE() {return "Check In & Check Out";}
	
	//CQ list tags
	public static String OUTCOME_LIST_TAG() {return "outcomeList";}
	/**
	 * Same "skillList" text as SKILL_LIST(), so the two are interchangeable by value.
	 */
	public static String SKILL_LIST_TAG() {return "skillList";}
	public static String AGENT_LIST_TAG() {return "agentList";}
	public static String DIALED_NUMBER_LIST_TAG() {return "dialedNumberList";}
	public static String DISPOSITION_LIST_TAG() {return "dispositionList";}
	public static String DISPOSITION_CODE_TAG() {return "dispositionCode";}
	
	public static String CALL_NOTE_TAG() {return "callNote";}

	/**
	 * NO_SKILL(), NO_DISPOSITION() and NO_CALL_NOTE() all return "N/A", so a stored "N/A" cannot
	 * tell which of the three produced it.
	 */
	public static String NO_SKILL() {return "N/A";}
	public static String NO_DISPOSITION() {return "N/A";}
	public static String NO_CALL_NOTE() {return "N/A";}
	
	public static String EVENT_LIST_TAG() {return "eventList";}

	//CQ report spreadsheet sort values
	public static String SORT_BY_CALLER_ID_VALUE() {return "CALLER_ID";}
	public static String SORT_BY_WAIT_TIME_VALUE() {return "WAIT_TIME";}
	public static String SORT_BY_TALK_TIME_VALUE() {return "TALK_TIME";}
	public static String SORT_BY_AVG_TALK_TIME_VALUE() {return "AVG_TALK_TIME";}
	public static String SORT_BY_AVG_HANDLE_TIME_VALUE() {return "AVG_HANDLE_TIME";}
	public static String SORT_BY_TRANSFER_TIME_VALUE() {return "TRANSFER_TIME";}
	public static String SORT_BY_TOTAL_TIME_VALUE() {return "TOTAL_TIME";}
	public static String SORT_BY_ENTERED_TIME_VALUE() {return "ENTERED_TIME";}

	public static String SORT_BY_AGENT_NAME_VALUE() {return "AGENT_NAME";}
	public static String SORT_BY_UTILIZATION_VALUE() {return "UTILIZATION";}
	public static String SORT_BY_ANSWERED_CALLS_VALUE() {return "ANSWERED_CALLS";}
	public static String SORT_BY_MISSED_CALLS_VALUE() {return "MISSED_CALLS";}
	public static String SORT_BY_REDIRECTED_CALLS_VALUE() {return "REDIRECTED_CALLS";}
	public static String SORT_BY_REJECTED_CALLS_VALUE() {return "REJECTED_CALLS";}
	public static String SORT_BY_TRANSFERRED_CALLS_VALUE() {return "TRANSFERRED_CALLS";}
	public static String SORT_BY_WRAP_UP_TIME_VALUE() {return "WRAP_UP_TIME";}
	public static String SORT_BY_IDLE_TIME_VALUE() {return "IDLE_TIME";}
	public static String SORT_BY_AWAY_TIME_VALUE() {return "AWAY_TIME";}
	public static String SORT_BY_TOTAL_VALUE() {return "TOTAL";}

	public static String SORT_BY_SVC_LVL_VALUE() {return "SVC_LVL";}
	public static String SORT_BY_GT_SLT_VALUE() {return "GT_SLT";}
	public static String SORT_BY_AWT_VALUE() {return "AWT";}
	public static String SORT_BY_ASA_VALUE() {return "ASA";}
	public static String SORT_BY_WAIT_BA_VALUE() {return "WAIT_BA";}
	public static String SORT_BY_WAIT_VALUE() {return "WAIT";}
	public static String SORT_BY_NO_WAIT_VALUE() {return "NO_WAIT";}

	public static String SORT_BY_EXIT_VALUE() {return "EXIT";}
	public static String SORT_BY_TO_VALUE() {return "TO";}
	public static String SORT_BY_REDIR_VALUE() {return "REDIR";}
	public static String SORT_BY_ABND_VALUE() {return "ABND";}
	public static String SORT_BY_NO_AGT_VALUE() {return "NO_AGT";}
	public static String SORT_BY_ANS_VALUE() {return "ANS";}
	public static String SORT_BY_MISSED_VALUE() {return "MISSED";}
	public static String SORT_BY_REJECT_VALUE() {return "REJECT";}
	public static String SORT_BY_TRANSF_VALUE() {return "TRANSF";}
	
	/**
	 * Returns "AVGTALKTIME" with no underscores, whereas SORT_BY_AVG_TALK_TIME_VALUE() returns
	 * "AVG_TALK_TIME"; the two never compare equal.
	 */
	public static String SORT_BY_AVG_TALK_TIME() {return "AVGTALKTIME";}

	// helper tags for reports
	public static String DOMAIN_NAME() {return "DOMAIN_NAME";}
	public static String SITE_NAME() {return "SITE_NAME";}
	public static String DATE_RANGE() {return "DATE_RANGE";}
	public static String DOWNLOAD_TO_EXCEL() {return "DOWNLOAD_TO_EXCEL";}
	public static String DOWNLOAD_TO_CSV() {return "DOWNLOAD_TO_CSV";}
	public static String FORWARD_TO_CHARTS() {return "FORWARD_TO_CHARTS";}

	public static String HIDE_EMPTY_ROWS() {return "HIDE_EMPTY_ROWS";}

	public static String RERUN_REPORT() {return "RERUN_REPORT";}
	//drill-down fields
	public static String VISIT_ID_FOR_REQUESTED_DRILL_DOWN() {return "visitId"; }
	public static String ANI_FOR_REQUESTED_DRILL_DOWN() {return "drillDownAni"; }
	public static String CALL_GUID_FOR_REQUESTED_DRILL_DOWN() {return "drillDownCallGUID"; }
	public static String CALL_NOTES_FOR_REQUESTED_DRILL_DOWN() {return "drillDownCallNotes"; }

	//OEM
	public static String OEM_XML_FILE() {return "OEM.XML.File";}
	public static String WEB_APP_NAME_TAG() {return "webAppName";}

	//session tags
	public static String NUANCE_SESSION_ID_TAG() {return "nuanceSessionID";}
	public static String SESSION_ID_TAG() {return "sessionID";}
	public static String PREV_SESSION_ID_TAG() { return"prevSessionID";}
	public static String CALL_SESSION_ID_TAG() { return "callSessionID";}
	public static String USER_CALL_SESSION_ID_TAG() { return "usercallSessionID";}
	public static String CALL_SERVER_SESSION_ID_TAG() { return "callServerSessionID";}
	public static String CUSTOM_LOGOUT_URL_TAG() {return "customLogoutURL";}
	public static String REMEMBER_ME_KEY()  {return "rememberMe";}
	/**
	 * Unlike the other numeric settings, this asks Config.getInt for "startPage.siteCount" instead
	 * of parsing text here, so handling of a bad or absent value rests with Config.
	 */
	public static int NUM_DOMAINS_ON_START_PAGE() {return Config.getInt("startPage.siteCount");}
	
	// constants for evaluator
	public static String EVALUATOR_COMMAND() { return "evaluatorCommand"; }
	public static String EVALUATOR_LISTNOFIERS() { return "listNotifiers"; }
	public static String EVALUATOR_LISTREMOVAL() { return "listRemoval"; }
	public static String EVALUATOR_SENDNOTIFIER() { return "sendNotifier"; }
	public static String EVALUATOR_REMOVEPHONE() { return "removePhone"; }
	public static String EVALUATOR_ACTION() { return "action"; }
	public static String EVALUATOR_SUBSCRIBERS() { return "subscribers"; }

	//constants for outbound leads module
	public static String OUTBOUND_NUMBER_TO_DIAL_TAG() { return "numberToDial"; }
	/**
	 * Returns "dnis", identical to DNIS_TAG(). The name differs, but by value the two are one key.
	 */
	public static String OUTBOUND_ANGEL_NUMBER_TAG() { return "dnis"; }
	public static String OUTBOUND_TYPE_TAG() { return "outboundType"; }
	
	//constants for VCC OB
	public static String OUTBOUND_VCC_IP() {return "outboundVccIpAddress";}
	public static String INVALID_OUTBOUND_VCC_CALL ()  {return "invalidOutboundVccCall";}

	// constants for known connected B leg user
	public static String OUTBOUND_TYPE_HUMAN() { return "outboundHuman"; }
	public static String OUTBOUND_TYPE_VOICEMAIL() { return "outboundVoicemail"; }
	/**
	 * Same "outbound" text as OUTBOUND_CALL_TYPE(), while OUTBOUND_TYPE_TAG() returns
	 * "outboundType", a different key.
	 */
	public static String OUTBOUND_TAG() { return "outbound"; }
	public static String OUTBOUND_RECORD_TAG() { return "outbound_record"; }
	public static String OUTBOUND_VCC_AGENT_CONNECTED() { return "outboundVccAgent"; }

	// VCC OB heart beat
	public static String HEART_BEAT_CALL_GUID () {return "HEART_BEAT_CALL_GUID";}
	
	// constants for autodialer outbound leads module
	public static String OUTBOUND_CHECKBOX() { return "outboundCheckbox"; }
	/**
	 * Upper-case values with an "ANYTHING_" prefix, distinct from the "outboundHuman" and
	 * "outboundVoicemail" type values above, so the two sets never match each other.
	 */
	public static String OUTBOUND_HUMAN_CONNECT() { return "ANYTHING_HUMAN"; }
	public static String OUTBOUND_VOICEMAIL_CONNECT() { return "ANYTHING_VOICEMAIL"; }
	
	// constants for Outbound Vcc A legs bridge/disconnect 
	public static String OUTBOUND_CONNECT() {return "connect";}
	public static String OUTBOUND_DISCONNECT() {return "disconnect";}
	//constants for outbound ajax request
	public static String OUTBOUND_CHECKBOX_ENABLED() { return "checkbox"; } 
	
	//constants for site leads module
	public static String PAGES_MENU(){ return "pagesMenu"; }
	public static String PAGE_CODE_LIST_TAG() { return "pagesCodeList"; }
	public static String CHANGE_RESPONSE_TYPE_TAG() { return "changeResponseType"; }
	public static String REPROMPT_NAME() { return "repromptName"; }
	
	public static String ASR_SETTINGS() {return "ASRSettings";}
	public static String VPS_INDEX_KEY() {return "vpsIndex";}
	public static String VPS_DOMAIN_CODE_NAME_KEY() {return "vpsDomainCodeName";}
	public static String VPS_PAGE_CODE_NAME_KEY() {return "vpsPageCodeName";}
	public static String VPS_PAGE_ID_NAME_KEY() {return "vpsPageIdName";}
	public static String VPS_SELECTED_DOMAIN_CODE_KEY() {return "vpsSelectedDomainCode";}
	public static String VPS_SELECTED_PAGE_CODE_KEY() {return "vpsSelectedPageCode";}
	public static String VPS_SELECTED_PAGE_ID_KEY() {return "vpsSelectedPageId";}
	public static String VPS_LAYER_NAME() {return "vpsLayerName";}

	public static String VPS_NEW_PAGE_TYPE() {return "vpsNewPageType";}
	public static String VPS_NEW_PAGE_UPDATE_TAG() {return "vpsNewPageNameUpdateTag";}

	public static String VPS_IS_OVERRIDES_PROPERTY() {return "vpsIsOverridesProperty";}
	public static String BALANCE_TAG() {return "balanceTag";}
	public static String VISITED_DOMAINS() {return "visitedDomains";}

	public static String NAME_CAPTURE_PAGE_KEY() {return "nameCapturePage";}
	public static String ADDRESS_CAPTURE_PAGE_KEY() {return "addressCapturePage";}
	public static String PHONE_CAPTURE_PAGE_KEY() {return "phoneCapturePage";}

	public static String PHONE_LOOKUP_VALUE() {return "phoneLookUp";}

	public static String NAME_CAPTURE_PAGE_COUNTER_KEY() {return "nameCapturePageCounter";}
	public static String ADDRESS_CAPTURE_PAGE_COUNTER_KEY() {return "addressCapturePageCounter";}
	public static String PHONE_CAPTURE_PAGE_COUNTER_KEY() {return "phoneCapturePageCounter";}
	public static String SUCCESSFUL_COUNT() {return "successfulCount";}
	public static String UNSUCCESSFUL_COUNT() {return "unsuccessfulCount";}
	public static String PARTIAL_COUNT() {return "partialCount";}
	public static String PAGE_ACCESS_LOG_COUNT_TOTAL_MAP() {return "pageAccessLogCountMap";}
	/**
	 * Returns "subscriberId", the same text as the SUBSCRIBER_ID field. KEY_DOMAIN_CODE() likewise
	 * repeats the "domainCode" of DOMAIN_CODE_TAG().
	 */
	public static String KEY_SUBSCRIBER_ID() {return "subscriberId";}
	public static String KEY_LOOKUP_TYPE() {return "lookupType";}
	public static String KEY_DOMAIN_CODE() {return "domainCode";}
	/**
	 * Ends in "Id", while SESSION_ID_TAG() returns "sessionID", so under case-sensitive matching
	 * they are different keys.
	 */
	public static String KEY_SESSION_ID() {return "sessionId";}
	public static String VALUE_ADDRESS_CAPTURE() {return "AddressCapture";}
	public static String VALUE_NAME_CAPTURE() {return "NameCapture";}
	public static String VALUE_PHONE_CAPTURE() {return "PhoneCapture";}
	public static String KEY_NALC_BILLING_BREAKDOWN_BY_SITE_LIST() {return "NALCBillingBreakdownBySite";}
	public static String KEY_SITE_NAME() {return "siteName";}
	public static String KEY_PHONE_NUMBER() {return "phoneNumber";}
	public static String KEY_USAGE() {return "usage";}


	//Variable Search
	public static String VS_INDEX_KEY() {return "vsIndex";}
	public static String VS_LAYER_NAME() {return "vsLayerName";}
	public static String VS_DEFAULT_MODE() {return "vsDefaultMode";}
	public static String VS_UDV_MODE() {return "vsUDVMode";}
	public static String VS_SELECT_MODE() {return "vsSelectMode";}
	public static String VS_VARIABLE_LIST() {return "vsVariableList";}
	public static String VS_SELECTED_VARIABLE_KEY() {return "vsSelectedVariableKey";}
	public static String VS_SELECTED_VARIABLE_NAME() {return "vsSelectedVariableName";}
	
	public static String VS_PLAYAS_KEY() {return "vsPlayAsKey";}
	public static String VS_PLAYAS_NAME() {return "vsPlayAsName";}
	public static String VS_PLAY_FULL_LIST_KEY() {return "vsPlayFullListKey";}
	public static String VS_PLAY_FULL_LIST() {return "vsPlayFullList";}
	
	
	public static String VS_NEW_VARIABLE_DEFAULT_NAME() {return "vsNewVariableDefaultName";}
	public static String VS_DISPLAY_SYSTEM_VARS() {return "vsDisplaySystemVars";}
	public static String VS_SUBMIT_NAME_KEY() {return "vsSubmitNameKey";}
	/**
	 * Returns "VarBy", which shares no text with the method name, so searching by value and
	 * searching by name find different things.
	 */
	public static String VAR_VPAGE_ID() {return "VarBy";}
	public static String NEW_VARIABLE() {return "NewVariable";}
	public static String SORT_BY_VAR_NAME() {return "sortByVarName";}	

	public static String VS_LAST_ADDED_VARIABLE_ID() {return "vsLastAddedVariableID";}
	
	public static String VS_CURRENT_FIELD_NAME() {return "vsCurrentFieldName";}
	
	public static String ADD_VARIABLE() {return "addVariable";}
	public static String DELETE_VARIABLE() {return "deleteVariable";}
	public static String OPERATOR_SKILL_VARIABLE() {return "OperatorSkillVariable";}

	public static String CONFIDENCE_SCORE() {return "ConfidenceScore";}
	
	public static String VAR_TAG() {return "Var";}
	
	public static String REFERRAL_MESSAGE() {return "referralMessage";}
	public static String REFERRAL_EMAILS() {return "referralEmails";}
	public static String REFERRALS() {return "referrals";}
	public static String REFERRAL_IDS() {return "referralIDs";}
	public static String PROMOTION_CODE() {return "promotionCode";}
	/**
	 * The referral sort values drop the "By" from their text, for example "sortReferree" and
	 * "sortRefCreate", so they do not share the "sortBy" prefix of the other sort keys.
	 */
	public static String SORT_BY_REFERREE() {return "sortReferree";} //referral
	public static String SORT_BY_REF_CREATE() {return "sortRefCreate";} //referral
	public static String SORT_BY_REF_STATUS() {return "sortRefStatus";} //referral
	public static String SORT_BY_REF_AMOUNT() {return "sortRefAmount";} //referral
	public static String SORT_BY_REF_LAST_SENT() {return "sortRefSent";} //referral
	public static String REFERRAL_SORT_ORDER() {return "refSortOrder";}
	public static String SHOW_PROMOTION_CODE() {return "showPromotionCode";}

	public static String SHEET_TO_DELETE() {return "sheetToDelete";}
	public static String SHEET_ID() {return "sheetID";}
	public static String ROW_COUNT() {return "rowCount";}
	public static String RETURN_KEY() {return "returnKey";}
	public static String SPREAD_SHEETS() {return "Spreadsheets";}

	public static String NO_VALIDATION_TAG() {return "noValidation";}

	//FTP and export task tags
	public static String FTP_SERVER() {return "server";}
	/**
	 * Returns "login", the same as LOGIN_TAG() and LOGIN_TOKEN(), and FTP_SERVER() above returns
	 * "server", the same as SERVER(). Each group is one key by value.
	 */
	public static String FTP_LOGIN() {return "login";}
	public static String FTP_PASS() {return "pass";}
	/**
	 * Returns lower-case "on", the counterpart of the "off" returned by OFF() further down. A
	 * check for a set flag must compare against this exact text.
	 */
	public static String ENABLED() {return "on";}
	public static String FTP_UP() {return "ftp_up";}
	/**
	 * The name says send, but the returned text is "ftp_down". BIGDATA_FTP_SEND() follows the same
	 * pattern with "bigdataftp_down", while FTP_UP() returns "ftp_up".
	 */
	public static String FTP_SEND() {return "ftp_down";}
	public static String BIGDATA_FTP_SEND() {return "bigdataftp_down";}
	public static String EMAIL() {return "email";}
	public static String BIGDATAEMAIL() {return "bigdataemail";}
	/**
	 * Returns "delete", identical to DELETE_PRIVATE_VAR(), so the two are one key by value.
	 */
	public static String DELETE() {return "delete";}
	public static String BIGDATAFILEDELETE() {return "bigdatadelete";}
	public static String HOUR() {return "hour";}
	public static String MINUTE() {return "minute";}
	public static String ADDRESSES() {return "addresses";}
	public static String PASSWORD() {return "password";}
	public static String USERNAME() {return "username";}
	public static String SERVER() {return "server";}
	public static String REMOTE_DIR() {return "remote_dir";}
	public static String PREPEND_DATE_TO_EXPORT_FILENAME() {return "prepend_date_to_export_filename";}

	public static String NEW_COLUMN_TAG() {return "NEWCOL";}
	public static String ADDED_NEW_VARIABLE_TAG() {return "addedAnewVariable";}
	public static String ALL_VARIABLES_TAG() {return "activeVariables";}
	public static String ACTIVE_VARIABLES_TAG() {return "ActiveVariableMap";}
	public static String INACTIVE_VARIABLES_TAG() {return "inActiveVariables";}
	public static String NEW_VARIABLE_ID_TAG() {return "newVariableID";}
	public static String NEW_VARIABLE_VALUE_TAG() {return "newVariableValue";}
	public static String CALLER_PAGE_ID_TAG() {return "CALLER_PAGE_ID";}
	public static String LOGGING_INTO_CALL_QUEUE_TAG() {return "LOGGING_INTO_CALL_QUEUE";}
	public static String ERROR_MESSAGE() {return "errorMessage";}
	
	public static String SUBMITTED_VALUE() {return "submitted";}
	public static String SINGLE_CALL() {return "singleCall";}
	public static String PHONE_NUMBER_VALUE() {return "phoneNumber";}
	public static String PHONE_NUMBERS_FILE_VALUE() {return "phoneNumbersFile";}
	public static String PHONE_NUMBERS_VALUE() {return "phoneNumbers";}
	public static String SITE_VALUE() {return "site";}
	public static String CALL_GUIDS() {return "callGUIDs";}
	
	public static String EXPIRATION_TIME() {return "expirationTime";}

	// account
	public static String EMAIL_ACCOUNT() {return "email_account";}
	public static String PIN_ACCOUNT() {return "pin_account";}

	public static String STATUS() {return "status";}
	
	public static String STATUS_CHANGE_TYPE() {return "statusChangeType";}
	
	/**
	 * Returns "startTime", the same as PAGE_ACCESS_LOG_START_TIME(), and END_TIME() shares
	 * "endTime" with PAGE_ACCESS_LOG_END_TIME().
	 */
	public static String START_TIME() {return "startTime";}
	public static String END_TIME() {return "endTime";}

	/* Token tags */
	public static String TOKEN_VALUE() {return "token";}
	public static String CSR_LOGIN_TOKEN() {return "csrToken";}
	public static String RDC_LOGIN_TOKEN() {return "rdcToken";}
	public static String REPORTING_LOGIN_TOKEN() {return "reportingToken";}
	public static String MAIN_ANGEL_LOGIN_TOKEN() {return "mainAngelToken";}
	/**
	 * Returns "login", shared with LOGIN_TAG() and FTP_LOGIN(), so a token key and a login key
	 * with this text collide in any shared map.
	 */
	public static String LOGIN_TOKEN() {return "login";}

	/* Lookup and capture result keys */
	public static String KEY_SUCCESSFUL_LOOKUP() {return "successfulLookUp";}
	public static String KEY_UNSUCCESSFUL_LOOKUP() {return "unsuccessfulLookUp";}
	public static String KEY_SUCCESSFUL_NAMECAPTURE() {return "successfulNameCapture";}
	public static String KEY_UNSUCCESSFUL_NAMECAPTURE() {return "unsuccessfulNameCapture";}
	public static String KEY_SUCCESSFUL_ADDRESSCAPTURE() {return "successfulAddressCapture";}
	public static String KEY_UNSUCCESSFUL_ADDRESSCAPTURE() {return "unsuccessfulAddressCapture";}

	/* Page access log tags */
	public static String PAGE_ACCESS_LOG_START_TIME() {return "startTime";}
	public static String PAGE_ACCESS_LOG_END_TIME() {return "endTime";}

	/* Call detail tags */
	public static String SITE_NUMBER() {return "SiteNumber";}
	public static String PAGE_HISTORY() {return "PageHistory";}
	public static String DIALED_NUMBER() {return "DialedNumber";}
	public static String CALLER_ID() {return "CallerID";}
	public static String CALL_GUID() {return "CallGUID";}
	public static String CALL_START_TIME() {return "CallStartTime";}
	public static String CALL_DURATION() {return "CallDuration";}
	public static String CURRENT_TIME() {return "CurrentTime";}
	public static String CALL_RECORDING_URL() {return "CallRecordingURL";}
	/**
	 * Returns "Agent", the same text as AGENT_TRANSFERPOINT_TAG() in the transfer point group.
	 */
	public static String AGENT() {return "Agent";}
	public static String CALL_DIRECTION() {return "CallDirection";}
	public static String CALL_PLATFORM() {return "CallPlatform";}

	/* Account time tags */
	public static String CALL_START_DATE_TIME_ACCOUNT() {return "CallStartDateTimeAccount";}
	public static String CALL_START_DATE_ACCOUNT() {return "CallStartDateAccount";}
	public static String CALL_START_TIME_ACCOUNT() {return "CallStartTimeAccount";}
	public static String CURRENT_DATE_TIME_ACCOUNT() {return "CurrentDateTimeAccount";}
	public static String CURRENT_DATE_ACCOUNT() {return "CurrentDateAccount";}
	public static String CURRENT_TIME_ACCOUNT() {return "CurrentTimeAccount";}

	/**
	 * The display names contain "/" and "-", so they differ from the plain tag values above:
	 * "CallStartDate/Time-Account" against "CallStartDateTimeAccount".
	 */
	public static String CALL_START_DATE_TIME_ACCOUNT_DISPLAY_NAME() {return "CallStartDate/Time-Account";}
	public static String CALL_START_DATE_ACCOUNT_DISPLAY_NAME() {return "CallStartDate-Account";}
	public static String CALL_START_TIME_ACCOUNT_DISPLAY_NAME() {return "CallStartTime-Account";}
	public static String CURRENT_DATE_TIME_ACCOUNT_DISPLAY_NAME() {return "CurrentDate/Time-Account";}
	public static String CURRENT_DATE_ACCOUNT_DISPLAY_NAME() {return "CurrentDate-Account";}
	public static String CURRENT_TIME_ACCOUNT_DISPLAY_NAME() {return "CurrentTime-Account";}
	
	//prepaid cards
	public static String PREPAID_USABLE_CARDS() {return "usablePrepaidCardsForSubscriber";}
	public static String PREPAID_CARD() {return "prepaidCard";}
	public static String PREPAID_CARD_ID() {return "prepaidCardID";}
	
	public static String SUBSCRIBER_EMAIL() {return "subscriberEmail";}
	/**
	 * Returns "minutes", while PREPAID_ORIGINAL_MINUTES() returns upper-case text spelled
	 * "ORGINIAL_MINUTES", so the two are separate keys.
	 */
	public static String ORIGINAL_MINUTES() {return "minutes";}
	public static String EXPIRATION_DATE() {return "expirationDate";}
	public static String PREPAY_TAG() {return "prepay";}
	
	/**
	 * Returns "PERCENTAGE_DEPLETION", whose spelling differs from the method name; callers
	 * comparing by value see only the returned text.
	 */
	public static String PREPAID_PERCENTAGE_DEPLETETION() {return "PERCENTAGE_DEPLETION";}
	public static String PREPAID_ORIGINAL_MINUTES() {return "ORGINIAL_MINUTES";}
	/**
	 * A fixed literal sender rather than a Config lookup like DEFAULT_MESSAGE_COLOR(), so changing
	 * it requires a code change.
	 */
	public static String PREPAID_FROM_ADDRESS() {return "billing@vendor.example";}

	//Private Variable
	public static String PRIVATE_VARIABLE_DROP_DOWN_DISPLAY_TAG() {return "PrivateVariable.privateVariableDropDownDisplay";}
	public static String PRIVATE_VARIABLE_VIEW_DISPLAY_TAG() {return "PrivateVariable.privateVariableViewDisplay";}
	/**
	 * The brackets are regular-expression metacharacters. Passed as is to String.replaceAll or
	 * split, "[private]" matches any single one of its letters, not the whole text, so wrap it
	 * with Pattern.quote for such calls.
	 */
	public static String PRIVATE_VARIABLE_VALUE() {return "[private]";}
	
	//STATELESS CQ
	public static String STATELESS_CQ_COOKIE_TAG() {return "statelessCQCookie";}
	public static String LOGOUT_COOKIE_TAG() {return "logoutCookie";}
	
	// CQ Reports
	public static String CALL_ACTIVITY() {return "Call Activity";}
	public static String AGENT_ACTIVITY() {return "Agent Activity";}
	public static String TIME_OF_DAY_REPORT() {return "Time of Day Report";}

	// download types
	public static String DOWNLOAD_CQ_REPORT_HELPER() {return "downloadCQReportHelper";}
	public static String DOWNLOAD_CQ_ACTIVITY_REPORT_HELPER() {return "downloadCQActivityReportHelper";}
	public static String DOWNLOAD_CQ_AGENT_STATS_REPORT_HELPER() {return "downloadCQAgentStatsReportHelper";}
	public static String DOWNLOAD_CQ_QUEUE_STATS_REPORT_HELPER() {return "downloadCQQueueStatsReportHelper";}
	public static String DOWNLOAD_CQ_AGENT_ACTIVITY_REPORT_HELPER() {return "downloadCQAgentActivityReportHelper";}

	// download Types as CSV
	public static String DOWNLOAD_CQ_ACTIVITY_REPORT_HELPER_CSV() {return "downloadCQActivityReportHelperCSV";}
	public static String DOWNLOAD_CQ_AGENT_STATS_REPORT_HELPER_CSV() {return "downloadCQAgentStatsReportHelperCSV";}
	public static String DOWNLOAD_CQ_QUEUE_STATS_REPORT_HELPER_CSV() {return "downloadCQQueueStatsReportHelperCSV";}
	public static String DOWNLOAD_CQ_AGENT_ACTIVITY_REPORT_HELPER_CSV() {return "downloadCQAgentActivityReportHelperCSV";}
	
	public static String GRAY_OUT_EXECUTE_NOW_EMAIL() {return "grayOutExecuteNowEmail";}
	/**
	 * The method name reads BIDDATA, but the value is "grayOutExecuteNowBigDataPageEmail", so a
	 * search for the value does not lead to the name.
	 */
	public static String GRAY_OUT_EXECUTE_NOW_BIDDATAPAGEEMAIL() {return "grayOutExecuteNowBigDataPageEmail";}
	public static String GRAY_OUT_EXECUTE_NOW_FTP_UPLOAD() {return "grayOutExecuteNowFTPUpload";}
	public static String GRAY_OUT_EXECUTE_NOW_FTP_SEND() {return "grayOutExecuteNowFTPSend";}
	public static String GRAY_OUT_EXECUTE_NOW_BIGDATA_FTP_SEND() {return "grayOutExecuteNowBigDataFTPSend";}


	
	public static String WHICH_TASK() {return "whichTask";}
	
	
	/**
	 * Mixes camel-case "cqmTriedSoFar" with upper-case values such as "CQM_LAST_FETCH_TIME", so
	 * each must be matched in its exact case.
	 */
	public static String CQM_TRIED_SO_FAR() {return "cqmTriedSoFar";}
	public static String CQM_LAST_FETCH_TIME() {return "CQM_LAST_FETCH_TIME";}
	public static String RTS_LAST_FETCH_TIME() {return "RTS_LAST_FETCH_TIME";}
	public static String CQM_CHANGED_SINCE_LAST_FETCHED() {return "CQM_CHANGED_SINCE_LAST_FETCHED";}

	public static String ERROR_STRING() {return "ERROR_STRING";}
	
	public static String AGENT_DATA() {return "AGENT_DATA";}
	public static String CURRENT_CQ_PAGE() {return "CQ_VPAGE";}
	public static String INTER_QUEUE_OPS() {return "INTER_QUEUE_OPS";}
	
	//transfer point tags
	public static String AGENT_TRANSFERPOINT_TAG() {return "Agent";}
	public static String CONTACT_TRANSFERPOINT_TAG() {return "ContactList";}
	public static String VOICEPAGE_TRANSFERPOINT_TAG() {return "VoicePage";}
	
	public static String RESPONSE_HASH_TAG() {return "responseHash";}
	
	public static String SELECTED_OPERATOR_OPID() {return "selectedOperatorOpID";}
	public static String SELECTED_CALLER_CALLGUID() {return "selectedCallerCallGuid";}
	public static String TYPE_OF_SELECTION() {return "typeOfSelection";}
	
	public static String DETAILED_OPERATOR() {return "DETAILED_OPERATOR";}
	public static String DETAILED_CALLER() {return "DETAILED_CALLER";}
	
	public static String SUPERVISOR_MONITOR_REQUEST() {return "supervisorMonitorRequest";}
	public static String IN_GATEWAY() {return "InGateWay";} //inbound gateway
	public static String OUT_GATEWAY() {return "OutGateWay";} //outbound gateway
	
	public static String CTI_ANI() {return "cti_ani";}
	public static String CTI_DNIS() {return "cti_dnis";}
	public static String CTI_CALL_GUID() {return "cti_callGUID";}
	public static String CTI_CALL_TYPE() {return "cti_callType";}
	public static String CTI_NEXT_PAGE() {return "cti_nextPage";}
	public static String CTI_ERROR_DESTINATION_PAGE() {return "cti_errorPage";}
	public static String CTI_DEST_DN() {return "cti_destDN";}
	public static String CTI_SWITCH_LOCATION() {return "cti_switchLocation";}
	public static String CTI_SUBSCRIBER_ID() {return "cti_subscriberID";}
	/**
	 * Declaring a static method final stops any subclass from declaring a static method with this
	 * signature to hide it; static methods are never overridden anyway. REPORT_REQUEST_IND(),
	 * REPORT_REQUEST_TYPE(), HISTORY_REPORT_TYPE() and EXCEPTION_ID() use final in the same way.
	 */
	public static final String CTI_TRANSFER_ANGEL_VARIABLE() {return "cti_transferNumber";}
	
	/**
	 * Returns "dateOption" even though the name speaks of an indicator, so callers comparing by
	 * value see only "dateOption".
	 */
	public static final String REPORT_REQUEST_IND() {return "dateOption";}
	public static final String REPORT_REQUEST_TYPE() {return "reportType";}
	public static final String HISTORY_REPORT_TYPE() {return "historicalReport";}
	
	public static String ISERVER_SESSION() {return "mstrIserverSession";}
	
	public static String CALL_RECORDING_DURATION() {return "callRecordingDuration";}

	//Entitlement OEM names
	public static String ANGEL_OEM_NAME() {return "Angel";}
	public static String VOICE_OEM_NAME() {return "voice";}
	
	//Entitlement constants
	public static String SHOW_EXPERT_USER() {return "showExpertUser";}
	public static String SHOW_ASR() {return "showASR";}
	public static String SHOW_BLIND_TRANSFER() {return "showBlindTransfer";}
	public static String SHOW_SIP_REFER_TRANSFER() {return "showSIPReferTransfer";}
	public static String SHOW_NAME_ADDRESS_CAPTURE() {return "showNameAddressCapture";}
	public static String SHOW_CALL_QUEUE() {return "showCallQueue";}
	public static String SHOW_CTI_MODE() {return "showCtiMode";}
	public static String SHOW_MSTR_REPORTING() {return "showMstrReporting";}
	public static String SHOW_SHORT_MESSAGE_SERVICE() {return "showShortMessageService";}
	public static String SHOW_ACD() {return "showACD";}
	public static String SHOW_SOCIAL() {return "showSocial";}
	public static String SHOW_CALL_RECORDING() {return "showCallRecording";}
	public static String SHOW_GVP_CALL_RECORDING() {return "showGVPCallRecording";}
	public static String SHOW_OUTBOUND() {return "showOutBound";}
	public static String SHOW_DNC_ACCESS() {return "showDNCAccess";}
	public static String SHOW_INTERNATIONAL() {return "showInterNational";}
	public static String OEM_PHONE_TYPE_DELIMITER() {return "oemDelimiterForPhoneType";}

	//ASR language
	public static String SHOW_ASR_LANGUAGE() {return "showASRLanguage";}
	//International DID
	public static String SHOW_INTERNATIONAL_DID() {return "showInternationalDID";}
	
	public static String SHOW_ENHANCED_SIP_REFER() {return "showEnhancedSipRefer";}
	
	public static String SHOW_CUSTOM_GRAMMAR() {return "showCustomGrammar";}
	public static String SHOW_CITY_STATE_CAPTURE() {return "showCityStateCapture";}
	public static String SHOW_FIRST_NAME_CAPTURE() {return "showFirstNameCapture";}
	public static String SHOW_LAST_NAME_CAPTURE() {return "showLastNameCapture";}
	public static String SHOW_NUM_STREET_CAPTURE() {return "showNumStreetCapture";}
	public static String SHOW_APT_NUM_CAPTURE() {return "showAptNumCapture";}
	public static String SHOW_SIP_USER_DATA() {return "showSipUserData";}
	
	public static String ALLOW_OEM_USE_ANGEL_PHONES() {return "allowOemUseAngelPhones";}
	/**
	 * Dotted key "ServletFilter.status". OFF() returns lower-case "off", and
	 * SERVLET_FILTER_COUNTER() returns "Counter" with a capital C.
	 */
	public static String SERVLET_FILTER_STATUS() {return "ServletFilter.status";}
	public static String OFF() {return "off";}
	public static String SERVLET_FILTER_COUNTER() {return "Counter";}
	public static String ANGEL_SUBSCRIBER_CONTEXT() {return "angelSubscriberContext";}

	//Tags for Multi Login
	public static String USER_LIST() {return "userlist";}
	public static String USER_TOBE_EDITED() {return "edituser";}
	public static String USER_DISPLAY_PAGE() {return "displaySubAccountsKey";}
	public static String USER_EDIT_PAGE() {return "editAddSubAccountsKey";}
	public static String COMPANY_NAME() {return "companyName";}
	public static String ROLE_CHECK_BOX() {return "roleCheckBox";}
	public static String DELETE_LIST_OF_USERS() {return "deleteIndex";}
	public static String USER_ID() {return "userId";}
	public static String SUB_USER() {return "subUser";}
	public static String USER_COUNT() {return "subUserCount";}
	public static String PHONE_NUMBER_TAG() {return "phoneNumber";}
	public static String DELETE_USER_LIST() {return "deleteUserList";}
	public static String DELETE_CONFIRMATION_PAGE() {return "deleteConfirmPage";}
	public static String LOGIN_FRAME() {return "loginframe";}
	/**
	 * Returns "action", the same as EVALUATOR_ACTION(), so the two are one key by value.
	 */
	public static String ACTION() {return "action";}
	/**
	 * Capitalised "Add" and "Edit", unlike the lower-case "add" of ADD_PRIVATE_VAR(). Under equals
	 * "Add" and "add" differ, while equalsIgnoreCase would treat them as the same.
	 */
	public static String ADD() {return "Add";}
	public static String EDIT() {return "Edit";}
	public static String PHONE_LINE_LIST() {return "phoneLineList";}
	public static String SELECTED_PHONE_LINES() {return "selectedPhoneLines";}
	
	//Tags for sip refer
	public static String SIP_REFER_CONFIG_LIST() {return "sipReferConfigList";}
	public static String UPDATED_SIP_REFER_HOSTS() {return "updatedSipReferHosts";}
	
	//Tags for Grammar
	public static String GRAMMAR_FILE_NAMES() {return "grammarFileNames";}
	public static String GRAMMAR_OWNER_ID() {return "grammarOwnerId";}
	public static String DELETED_GRAMMAR_FILES() {return "deletedGrammarFiles";}
	
	public static String LOOKUP_TYPE_TAG() {return "LookupType";}
	public static String LOOKUP_VALUE_TAG() {return "LookupValue";}
	
	/**
	 * Contains no regular-expression metacharacters, so it can go straight to String.split. A note
	 * that itself contains "=_=" splits into extra pieces: "a=_=b=_=c" gives three parts.
	 */
	public static String CALL_NOTE_SEPERATOR() {return "=_=";}
	
	//Tags for Outbound call type
	public static String CALL_TYPE() {return "callType";}
	
	public static String OUTBOUND_CALL_TYPE() {return "outbound";}
	public static String INBOUND_CALL_TYPE() {return "inbound";}
	public static String OUTBOUND_TYPE_VCC() {return "outboundVcc";}
	public static String OUTBOUND_TYPE_VCC_SUPERVISOR() {return "outboundVccSupervisor";}
	public static String OUTBOUND_CLICK_TO_CALL() {return "clicktocall";}
	
	public static String OUTBOUND_CALL_GUID() {return "OutboundCallGUID";}
	//session phone number
	public static String SESSION_PHONE_NUMBER() {return "sessionPhoneNumber";}
	
	//Tags for Token Management
	public static String TOKEN_DISPLAY_PAGE() {return "tokenDisplayPage";}
	public static String TOKEN_ACTIVATE() {return "activateToken";}
	public static String TOKEN_DELETE() {return "deleteToken";}
	public static String TOKEN_TYPE() {return "tokenType";}
	public static String TOKEN_STRING() {return "tokenString";}
	public static String TOKEN_MAP() {return "tokenMap";}
	public static String MANAGEABLE_TOKEN_TYPES() {return "manageableTokens";}
	
	
	//Tags for Session Data
	public static final String EXCEPTION_ID() {return "timeStamp";}
	/**
	 * Every character here is the regex quantifier "+", so String.split("+++") throws
	 * PatternSyntaxException. Wrap it with Pattern.quote before passing it to split or replaceAll.
	 */
	public static String OBJECT_NAME_SEPERATOR() {return "+++";}
	/**
	 * ":::" contains no regex metacharacters, so split can take it directly, but a name that
	 * itself contains ":::" still splits into extra parts.
	 */
	public static String CLASS_NAME_SEPERATOR() {return ":::";}
	/**
	 * Plain "===" has no regex meaning, unlike the "$+$" of KEY_VALUE_PAIR_SEPERATOR() below,
	 * whose "$" and "+" are metacharacters and need Pattern.quote before use with split.
	 */
	public static String SESSIONDATA_KEY_VALUE_PAIR_SEPERATOR() {return "===";}
	/**
	 * Returns "@@@", the same as OBJECT_CLASS_NAME_SEPERATOR(), so text joined with either
	 * separator splits the same way on "@@@".
	 */
	public static String SESSIONDATA_OBJECT_CLASS_NAME_SEPERATOR() {return "@@@";}
		
	//Tags for Session Data separators
	public static String KEY_VALUE_PAIR_SEPERATOR() {return "$+$";}
	public static String OBJECT_CLASS_NAME_SEPERATOR() {return "@@@";}
	
	//Outbound auto dialer
	public static String START_CALL() {return "startCall";}
	public static String NUMBER_OF_VARIABLES_ADDED() {return "number";}
	/**
	 * Returns "message", matching MESSAGE_TAG(), while the MESSAGE_KEY field at the top holds
	 * "messageKey". Meta.MESSAGE_KEY and Meta.MESSAGE_KEY() are different members with different
	 * text.
	 */
	public static String MESSAGE_KEY() {return "message";}
	
	// Agent monitor
	public static String AGENT_MONITOR_INTERNATIONAL_PREFIX() {return "I";}
	
	//TTS voice
	public static String DEFAULT_TTS_VOICE() {return "defaultTtsVoice";}
	public static String TTS_VOICE_VARIABLE() {return "ttsVoiceVariable";}
	
	//ASR language
	public static String DEFAULT_ASR_LANGUAGE() {return "defaultAsrLanguage";}
	public static String ASR_LANGUAGE_VARIABLE() {return "asrLanguageVariable";}
	/**
	 * Returns "asrLangVPage", which shares no text with the "vpageData" of VPAGE_KEY() despite the
	 * similar names.
	 */
	public static String VPAGE_ID_TAG() {return "asrLangVPage";}
	
	//SiteCommand ASR keywords
	public static String SITE_COMMAND_ASR() {return "siteCommandAsr";}
	public static String SYSTEM_COMMAND_ASR() {return "systemCommandAsr";}
	public static String PAGE_COMMENTS() {return "pageComments";}
	public static String IS_NEWPAGE_OPENNING() {return "isNewPage";}
	
	public static String REQUEST_IP() {return "requestIp";}
	public static String VAR_ID() {return "varID";}
	public static String VAR_NAME() {return "name";}
	public static String IS_VALUE_LIST() {return "valueList";}
	public static String IS_WEB_SET_ENABLED() {return "webSetValueEnabled";}
	public static String IS_PRIVATE_VARIABLE() {return "privateVariable";}
	public static String ISPERSISTED() {return "persisted";}
	/**
	 * Lower-case "add", "delete" and "update". DELETE_PRIVATE_VAR() repeats the "delete" of
	 * DELETE(), while this value differs in case from the "Add" of ADD().
	 */
	public static String ADD_PRIVATE_VAR() {return "add";}
	public static String DELETE_PRIVATE_VAR() {return "delete";}
	public static String UPDATE_PRIVATE_VAR() {return "update";}
	
	//page header tags
	public static String SB_HOME_PAGE_HEADER() {return "homePageHeader";}
	public static String SB_BUILDER_PAGE_HEADER() {return "siteBuilderHeader";}
	public static String SB_VM_PAGE_HEADER() {return "voiceMailHeader";}
	public static String SB_REPORTING_PAGE_HEADER() {return "reportingHeader";}
	public static String SB_SUPPORT_PAGE_HEADER() {return "supportHeader";}
	public static String SB_ACCOUNT_PAGE_HEADER() {return "accountHeader";}
	public static String SB_SMS_PAGE_HEADER() {return "smsHeader";}
	public static String SB_SO_PAGE_HEADER() {return "soHeader";}
	public static String SB_OCM_PAGE_HEADER() {return "ocmHeader";}
	public static String SB_APPLIB_PAGE_HEADER() {return "applibHeader";}
	
	//VoiceBundle constants
	public static String VOICEBUNDLE_GENERATION_HOST() {return "angelVoiceBundleGenerationHost";}
	public static String VOICEBUNDLE_GENERATION_API_REQUEST_PATH() {return "angelVoiceBundleGenerationApiRequestPath";}
	public static String PUSH_VOICEBUNDLE_TO_JMSQUEUE() {return "pushVoiceBundlesToJMS";}
	public static String VBHOST_CONNECTION_TIMEOUT() {return "vbHostConnectionTimeOut";}
	
	//Lexee
	public static String SHOW_LEXEE() {return "showLexee";}
	public static String LEXEE_CALL_TYPE() {return "Lexee";}
	public static String LEXEE_REGISTRATION_SERVICE_HOST() {return "angelCXMobileRegistrationServiceHost";}
	public static String LEXEE_BUNDLEINFO_REQUESTPATH() {return "angelCXMobileBundleRequestPath";}
	
	//templatePrompts
	public static String PROMPT_SITE_LEVEL() {return "promptSiteLevel";}
	public static String PROMPT_PAGE_LEVEL() {return "promptPageLevel";}
	
	public static String LAST_MODIFIED_ID_TAG() {return "lastModifiedID";}
	
	public static String IS_HIGHLIGHT_TAG() {return "isHighLight";}
	
	//prompt groups
	public static String GROUP_SEQUENCE_TAG() {return "sequence";}
	public static String PARENT_GROUP_NAME_TAG() {return "parentGroupName";}
	public static String PARENT_GROUP_ID_TAG() {return "parentGroupId";}
	/**
	 * String.valueOf(Integer.MAX_VALUE) gives "2147483647", ten characters long. Integer.parseInt
	 * turns it back into the largest int, so adding 1 to the parsed value wraps to -2147483648.
	 * Each call builds a new String, so compare with equals.
	 */
	public static String DEFAULT_PAGE_CODE_FOR_GROUP() {return String.valueOf(Integer.MAX_VALUE);}
	public static String OLD_PARENT_GROUP_ID_TAG() {return "oldParentGroupId";}
	
	//deal code
	public static String DEAL_IDS() {return "dealIds";}
	
	public static String AJAX_HANDLE_ERROR_TAG() {return "ajaxHandleErrorMsg";}
	//ACD
	public static String ACD_TRANSFER_NUM() {return "acd_transferNum";}
	public static String ACD_TRANSFER_IP() {return "acd_transferIp";}
	/**
	 * Lower-case "none" and "unknown"; comparisons against them are case-sensitive, so "None"
	 * matches neither.
	 */
	public static String ACD_NONE_STRING() {return "none";}
	public static String ACD_UNKNOWN_STRING() {return "unknown";}
	public static String ACD_ON_HOLD_IVR() {return "acd_on_hold_ivr";}
	public static String ACD_ON_HOLD_MCP() {return "acd_on_hold_mcp";}
	public static String ACD_ON_HOLD_TREATMENT() {return "acd_on_hold_treatment";}
	
	//EWT
	public static String EWT_ENABLED() {return "ewtEnabled";}
	public static String EWT_DISABLED() {return "ewtDisabled";}
	
	/**
	 * Hyphenated values "case-filter" and "toast-filter", unlike the camel-case keys around them,
	 * so they must be matched with the hyphen.
	 */
	public static String ACD_VARIABLE_TYPE_CASE() {return "case-filter";}
	public static String ACD_VARIABLE_TYPE_TOAST() {return "toast-filter";}
	public static String ACD_VARIABLE_META_DATA() {return "metaData";}
	public static String ACD_QUEUE_VARIABLE_MAP() {return "queueVarMap";}
	public static String ACD_QUEUE_VARIABLE_SELECTOR_TAG() {return "acdQueueVariableSelector";}
	
	//Tag for identifying VCCOB call
	public static String VCC_OB_AGENT_CALL() {return "VCC_OB_AGENT_CALL";}
	public static String VCC_OB_TRANSFERRED() {return "TRANSFERRED";}
	public static String VCC_OB_GVP() {return "GVP";}
	
	/**
	 * Unlike the other lengths, this passes "160" as a second argument to Config.getProperty.
	 * Whatever text comes back is still parsed with Integer.parseInt, so it must be a plain
	 * decimal integer or NumberFormatException is thrown.
	 */
	public static int SMS_MESSAGE_LENGTH() {return Integer.parseInt(Config.getProperty("SMSMessageLength", "160"));}
	
	public static String LANDING_ID(){ return "landingID"; }	
	public static String ALL_REPORTS_ID(){ return "allReportsID"; }
	
	//notification
	public static String NOTIFICATION_LIST_TAG(){ return "notificationListTag"; }	
	public static String NOTIFICATION_TO_EDIT(){ return "notificationToEdit"; }	
	public static String NOTIFICATION_ACTION_TAG(){ return "notificationActionTag"; }	
	
	public static String NOTIFICATION_ID(){ return "notification_id"; }	
	public static String NOTIFICATION_CONTENT(){ return "notification_content"; }	
	public static String NOTIFICATION_DISPLAY_TAG() {return "notificationDisplayTag";}
	public static String NOTIFICATION_TO_DISPLAY() {return "notificationToDisplay";}	
	public static String NOTIFICATION_EXPIRE_TIME() {return "notificationExpireTime";}	
	public static String NON_LOGIN_TAG() {return "nonLoginTag";}
	
	public static String DATE_FORMAT_TAG() { return "dateFormat"; }
	
	public static String SHOW_BIG_DATA_FILE() {return "showBigDataFile";}
	public static String SHOW_VISUAL_IVR() {return "showVisualIVR";}
	public static String SHOW_OCM_SSO() {return "showOCMSSO";}
	
	public static String TELSTRA_OEM_NAME() {return "telstra";}
	
	//GVP recording flags
	public static String GVP_RECORDING_INBOUND() {return "recording-inbound";}
	public static String GVP_RECORDING_OUTBOUND() {return "recording-outbound";}
	public static String GVP_RECORDING_DIDS() {return "recording-dids";}
	
	public static String ATTACH_DATA_SELECTOR_TAG() {return "attachDataSelector";}
}
