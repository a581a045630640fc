package com.galvofen.wsf.inbox.service.messages.parts;

/**
 * Declares nothing of its own and relies entirely on the inherited message array.
 */
public class DeleteMessages extends AbstractMessageWithInboxMessageArray
{
}
