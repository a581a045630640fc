package com.galvofen.wsf.inbox.service.messages.parts;

/**
 * Adds nothing to the inherited InboxMessage array handling.
 */
public class InboxMessageList extends AbstractMessageWithInboxMessageArray
{
}
