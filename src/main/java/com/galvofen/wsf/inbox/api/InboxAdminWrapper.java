/*
 * Implements the inbox administration operations by building a create, get or delete request
 * document for each call and passing it to the injected inbox service. Saves stamp a creation time
 * on messages that lack one, and bulk saves copy a template once per user. Reads start at index 0
 * and are capped at a configurable maximum. Purging fetches the user's whole inbox newest first,
 * strips every message dated inside the retention window and sends the rest as one delete request.
 * The service must be set through setInboxService before any operation, since each one uses it.
 */
package com.galvofen.wsf.inbox.api;

import com.ibm.ws.fabric.support.g11n.MLMessage;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.inbox.g11n.CatalogInboxGlobalization;
import com.galvofen.wsf.inbox.service.InboxService;
import com.galvofen.wsf.inbox.service.messages.CreateMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.DeleteMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.GetMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.parts.CreateMessages;
import com.galvofen.wsf.inbox.service.messages.parts.DeleteMessages;
import com.galvofen.wsf.inbox.service.messages.parts.GetMessages;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessageList;

import java.util.Calendar;

import org.apache.commons.logging.Log;

/**
 * Inbox administration backed by an inbox service.
 *
 */
public class InboxAdminWrapper implements InboxAdmin {

   private static final Translations TLNS = CatalogInboxGlobalization.getTranslations();

   /**
    * Evaluated in int arithmetic as 86,400,000, which fits; multiplied by an int days it widens to
    * long, so 7 days gives 604,800,000 without overflow.
    */
   private static final long MILLIS_IN_DAY = 1000*60*60*24;
   private static final int DEFAULT_MAX_VALUE = 500;

   private static final Log LOG = CatalogInboxGlobalization.getLog(InboxAdminWrapper.class);
   private InboxService _inboxService;
    public void setInboxService(InboxService inboxService) {
        _inboxService = inboxService;
    }

    private int _maximumMessages = DEFAULT_MAX_VALUE;
    public void setMaximumMessages(int number) {
       _maximumMessages = number;
    }

    public void saveMessages(InboxMessage[] messages) {
        // One timestamp is shared by the whole batch, so every message missing a date gets the
        // same creation time.
        Calendar now = Calendar.getInstance();

        // loop over the list and set the created date to now if it is not set;
        // also throw an error if any message is null.
        for (int i = 0; i< messages.length; i++) {
           // Checking and stamping happen in the same pass, so when a null sits at index 3 the
           // messages at 0 to 2 have already had their dates set before the exception carrying
           // index 3 is thrown.
           if (messages[i] == null) {
              MLMessage mlMsg = TLNS.getMLMessage("inbox.api.null-message-error");
              mlMsg.addArgument(i);
              throw new IllegalArgumentException(mlMsg.toString());              
           }

           if (messages[i].getCreated() == null) {
              messages[i].setCreated(now);
           }
        }

        CreateMessagesDocument document = new CreateMessagesDocument();
        CreateMessages creates = document.addNewCreateMessages();
        creates.setInboxMessageArray(messages);
        _inboxService.createMessages(document);
    }

    public void saveMessages(String[] userIds, InboxMessage template) {
        // ensure there is no null in the array.
        for (int i = 0; i< userIds.length; i++) {
           if (userIds[i] == null) {
              MLMessage mlMsg = TLNS.getMLMessage("inbox.api.null-user-id-error");
              mlMsg.addArgument(i);
              throw new IllegalArgumentException(mlMsg.toString());
           }
        }

        // Reached only when all ids are non-null, so no copy is made for a rejected call; an empty
        // id array yields an empty create request.
        InboxMessage[] messages = new InboxMessage[userIds.length];
        for (int i = 0; i < messages.length; i++) {
            // Each user gets a separate clone, so setting its user id leaves the template and the
            // other copies untouched; a creation date on the template is carried into every copy,
            // and otherwise saveMessages stamps them.
            messages[i] = (InboxMessage) template.clone();
            messages[i].setUserId(userIds[i]);
        }
        saveMessages(messages);
    }

    public InboxMessage[] getInboxContents(String userId, MessageOrdering orderBy) {
       return getInboxContentsInternal(userId, orderBy.toString());
    }

    private InboxMessage[] getInboxContentsInternal(String userId, String orderBy) {
       GetMessagesDocument gmd = new GetMessagesDocument();
        GetMessages get = gmd.addNewGetMessages();
        get.setUserId(userId);
        get.setBeginIndex(0);
        get.setSortBy(orderBy);
        // Each request starts at the first message and asks for at most _maximumMessages, 500
        // unless setMaximumMessages changed it; purging does not use this cap.
        get.setMaxMessages(_maximumMessages);
        return _inboxService.getMessages(gmd).getInboxMessageList().getInboxMessageArray();
    }

    public void deleteInboxContents(String userId, int days) {
        DeleteMessagesDocument delete = new DeleteMessagesDocument();
        DeleteMessages dm = delete.addNewDeleteMessages();

        // fetch all of the user's messages, newest first: the oldest, the ones
        // to purge, would fall beyond a maximum count.
        GetMessagesDocument gmd = new GetMessagesDocument();
        GetMessages get = gmd.addNewGetMessages();
        get.setUserId(userId);
        get.setBeginIndex(0);
        get.setMaxMessages(0);
        get.setSortBy(MessageOrdering.ORDER_BY_DATE_DESC.toString());

        long currentTime = System.currentTimeMillis();
        // Anything created at or after this instant is kept. With days 0 the cutoff is now; a
        // negative days moves it into the future, leaving every dated message in the delete list.
        long nDaysBack = currentTime - (MILLIS_IN_DAY*days);

        InboxMessageList list = _inboxService.getMessages(gmd).getInboxMessageList();

        if (LOG.isDebugEnabled()) {
            LOG.debug("Considering a total of " + list.sizeOfInboxMessageArray() + " messages");
        }

        // drop messages newer than the cutoff from the delete list.
        int i = list.sizeOfInboxMessageArray();
        // Walking from the end keeps each removal from shifting the indexes not yet visited.
        while (--i >= 0) {
            Calendar created = list.getInboxMessageArray(i).getCreated();
            if (LOG.isDebugEnabled()) {
                LOG.debug("Considering message dated " + created + " for delete...");
            }

            // Messages with no creation date are never taken off the list, so they are deleted
            // along with the old ones.
            if (created != null) {
                long createdTime = created.getTime().getTime();
                if (createdTime >= nDaysBack) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Removing from delete list.");
                    }
                    list.removeInboxMessage(i);
                }
            }
        }

        dm.setInboxMessageArray(list.getInboxMessageArray());
        _inboxService.deleteMessages(delete);
    }

    public void saveMessage(InboxMessage im) {
        CreateMessagesDocument cmd = new CreateMessagesDocument();
        if (im.getCreated() == null) {
            im.setCreated(Calendar.getInstance());
        }
        cmd.addNewCreateMessages().setInboxMessageArray(new InboxMessage[] {im});
        _inboxService.createMessages(cmd);
    }

    public InboxMessage newMessage() {
        return new InboxMessage();
    }
}
