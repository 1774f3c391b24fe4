package com.aa.swipe.v3.inbox.domain.facade

/**
 * The inbox facade that InboxFacadeImpl implements and the inbox screen uses; InboxModule also
 * hands the same instance out as InboxFacade2.
 */
interface InboxFacade : InboxFacade2
