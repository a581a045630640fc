package com.galvofen.wsf.inbox.api;

import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

/**
 * Administrative operations for the inbox.
 *
 */
public interface InboxAdmin {
    /**
     * Fetches the contents of this user's inbox.
     * @param userId The user's id.
     * @param orderby The ordering of the results.
     * @return The messages in the user's inbox.
     */
    InboxMessage[] getInboxContents(String userId, MessageOrdering orderby);

    /**
     * Purge the inbox contents for this user of messages older than the
     * specified number of days.
     * @param userId The user.
     * @param days The number of days to preserve.
     */
    void deleteInboxContents(String userId, int days);

    /**
     * Create a sample message, but don't persist it.
     * @return A valid message to get started quickly.
     */
    InboxMessage newMessage();

    /**
     * Creates a new message in the inbox.
     * @param message The message.
     */
    void saveMessage(InboxMessage message);

    /**
     * Creates messages in the inbox for the specified users.
     * @param userIds The user ids to create messages for. None may be null.
     * @param template A template message to copy for each user.
     */
    void saveMessages(String[] userIds, InboxMessage template);
}
