package com.galvofen.wsf.inbox.service.messages.parts;

/**
 * Adds no members; its only state is the inherited inbox message array.
 */
public class CreateMessages extends AbstractMessageWithInboxMessageArray
{
}
