package com.galvofen.wsf.inbox.orm;

import org.springframework.orm.ojb.support.PersistenceBrokerDaoSupport;

/**
 * This class serves as the superclass for the Data Access Objects (DAOs) of the
 * Inbox Service persistence layer, which work through the OJB persistence broker.
 */
public abstract class AbstractDataAccessObject extends PersistenceBrokerDaoSupport {

}
