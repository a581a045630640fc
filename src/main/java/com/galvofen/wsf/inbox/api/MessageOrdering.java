package com.galvofen.wsf.inbox.api;

/**
 * Represents the ordering of a message list.
 *
 */
public class MessageOrdering {
    /**
     * Order by the message date, ascending.
     */
    public static final MessageOrdering ORDER_BY_DATE_ASC = new MessageOrdering("date ASC");

    /**
     * Order by the message date, descending.
     */
    public static final MessageOrdering ORDER_BY_DATE_DESC = new MessageOrdering("date DESC");

    /**
     * Order by the message sender, ascending, secondarily by date descending.
     */
    public static final MessageOrdering ORDER_BY_FROM_ASC = new MessageOrdering("from ASC,date DESC");

    /**
     * Order by the message sender, descending, secondarily by date descending.
     */
    public static final MessageOrdering ORDER_BY_FROM_DESC = new MessageOrdering("from DESC,date DESC");

    /**
     * Order by the message body, ascending, secondarily by date descending.
     */
    public static final MessageOrdering ORDER_BY_MSG_ASC = new MessageOrdering("message ASC,date DESC");

    /**
     * Order by the message body, descending, secondarily by date descending.
     */
    public static final MessageOrdering ORDER_BY_MSG_DESC = new MessageOrdering("message DESC,date DESC");
    
    /**
     * Sort specification handed to the service as sortBy. The secondary "date DESC" orders
     * messages that tie on the primary key.
     */
    private final String _ordering;

    /**
     * Creates an ordering.
     * @param ordering The sort specification.
     */
    protected MessageOrdering(String ordering) {
        _ordering = ordering;
    }

    /**
     * Callers send this string verbatim, so changing it changes the order of every query using
     * this constant.
     */
    @Override
    public String toString() {
        return _ordering;
    }
}
