/*
 * Converts inbox messages between the service-layer part type and the ORM bean, for command
 * subclasses that persist them through the injected DAO. Converting to the bean either loads the
 * stored record by a non-zero id or asks the DAO for a fresh one, then overwrites only the fields
 * that are present. Converting back builds a new part from the bean's set fields.
 */
package com.galvofen.wsf.inbox.command;

import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.inbox.g11n.CatalogInboxGlobalization;
import com.galvofen.wsf.inbox.orm.InboxMessageDAO;
import com.galvofen.wsf.inbox.orm.beans.InboxMessage;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.logging.Log;

public class AbstractInboxCommand {
	
	private static final Translations TLNS = CatalogInboxGlobalization.getTranslations();
	private static final Log LOG = CatalogInboxGlobalization.getLog(AbstractInboxCommand.class);

	private InboxMessageDAO _messageDao;
	public void setInboxMessageDao(InboxMessageDAO messageDao) {
		_messageDao = messageDao;
	}
	
	public InboxMessageDAO getInboxMessageDao() {
		return _messageDao;
	}


    protected InboxMessage convertToOrmEntity(com.galvofen.wsf.inbox.service.messages.parts.InboxMessage msg) {
        InboxMessage ormMsg;
        // An id of 0 marks a message not yet stored; any other id is loaded, so the copies below
        // merge into the existing record rather than replace it.
        if( msg.getId() != 0)
            ormMsg = getInboxMessageDao().loadInboxMessageByID(msg.getId());
        else
            ormMsg = _messageDao.newInboxMessage();

        if (msg.getCreated() != null) {
            ormMsg.setDate(toDate(msg.getCreated()));
        }
        // Only a true error flag is copied, so a loaded entity keeps its stored flag when the
        // incoming message carries false.
        if (msg.getError()) {
            ormMsg.setError(msg.getError());
        }
        if (msg.getHref() != null) {
            ormMsg.setDocumentUrl(msg.getHref());
        }
        if (msg.getBizSvcUri() != null) {
            ormMsg.setBusinessService(msg.getBizSvcUri());
        }
        if (msg.getFrom() != null) {
            ormMsg.setFrom(msg.getFrom());
        }
        if (msg.getId() != 0) {
            ormMsg.setId(msg.getId());
        }
        if (msg.getMessage() != null) {
            ormMsg.setMessage(msg.getMessage());
        }
        if (msg.getUserId() != null) {
        	String userId = msg.getUserId();
        	if (userId == null) {
        		String mlMsg = TLNS.getMLMessage("inbox.command.null-user-id-error").toString();
        		throw new IllegalArgumentException(mlMsg);
        	}
            ormMsg.setOwner(userId);
        }

        return ormMsg;
    }

    protected com.galvofen.wsf.inbox.service.messages.parts.InboxMessage convertFromOrmEntity(InboxMessage ormMsg) {
        com.galvofen.wsf.inbox.service.messages.parts.InboxMessage msg
          = new com.galvofen.wsf.inbox.service.messages.parts.InboxMessage();

        if (ormMsg.getDate() != null) {
            msg.setCreated(toCalendar(ormMsg));
        }
        // Unlike the other fields, the error flag is always copied.
        msg.setError(ormMsg.isError());
        if (ormMsg.getBusinessService() != null) {
            msg.setBizSvcUri(ormMsg.getBusinessService());
        }
        if (ormMsg.getFrom() != null) {
            msg.setFrom(ormMsg.getFrom());
        }
        if (ormMsg.getDocumentUrl() != null) {
            msg.setHref(ormMsg.getDocumentUrl());
        }
        // An id of 0 stays unset on the part, keeping the not-yet-stored meaning that
        // convertToOrmEntity relies on.
        if (ormMsg.getId() != 0) {
            msg.setId(ormMsg.getId());
        }
        if (ormMsg.getMessage() != null) {
            msg.setMessage(ormMsg.getMessage());
        }
        if (ormMsg.getOwner() != null) {
            msg.setUserId(ormMsg.getOwner());
        }

        return msg;
    }

    private Date toDate(Calendar created) {
        return created.getTime();
    }

    private Calendar toCalendar(InboxMessage ormMsg) {
        // Calendar in the default time zone and locale, set to the stored instant.
        Calendar dt = Calendar.getInstance();
        dt.setTime(ormMsg.getDate());
        return dt;
    }
}
