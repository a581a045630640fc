/*
 * Stores each message in a create request as a new record, after checking that none already has an
 * id.
 */
package com.galvofen.wsf.inbox.command;

import com.ibm.ws.fabric.support.g11n.MLMessage;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.inbox.g11n.CatalogInboxGlobalization;
import com.galvofen.wsf.inbox.service.messages.CreateMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

public class CreateMessagesCommand extends AbstractInboxCommand {
	private static final Translations TLNS = CatalogInboxGlobalization.getTranslations();
	/**
	 * Built once and shared by every rejection.
	 */
	private static final MLMessage ALREADY_PERSISTED
		= TLNS.getMLMessage("inbox.command.message-already-persisted");


    public void execute(CreateMessagesDocument createDoc) {
        InboxMessage[] toCreate = createDoc.getCreateMessages().getInboxMessageArray();
        // The whole array is validated before any save, so one message with a non-zero id rejects
        // the batch with nothing written.
        for (int i = 0; i < toCreate.length; i++) {
            if (toCreate[i].getId() != 0) {
                throw new IllegalArgumentException(ALREADY_PERSISTED.toString());
            }
        }

        for (int i = 0; i < toCreate.length; i++) {
            com.galvofen.wsf.inbox.orm.beans.InboxMessage valueObject
                = convertToOrmEntity(toCreate[i]);

            getInboxMessageDao().save(valueObject);
        }

    }

}
