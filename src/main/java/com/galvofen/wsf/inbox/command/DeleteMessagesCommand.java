/*
 * Deletes each message in a delete request by converting it to its ORM bean, which loads the
 * stored record when the message has a non-zero id, and passing that bean to the DAO.
 */
package com.galvofen.wsf.inbox.command;

import com.galvofen.wsf.inbox.service.messages.DeleteMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

public class DeleteMessagesCommand extends AbstractInboxCommand {

    public void execute(DeleteMessagesDocument document) {
        InboxMessage[] toDelete = document.getDeleteMessages().getInboxMessageArray();
        for (int i = 0; i < toDelete.length; i++) {
            com.galvofen.wsf.inbox.orm.beans.InboxMessage valueObject
                = convertToOrmEntity(toDelete[i]);

            getInboxMessageDao().delete(valueObject);
        }
    }

}
