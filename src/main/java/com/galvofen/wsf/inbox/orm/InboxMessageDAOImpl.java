/*
 * Stores inbox messages through the OJB persistence broker template. Listing and counting both
 * build their query from createCriteria, so a count agrees with the unpaged listing for the same
 * user id. Listing then adds the parseSort ordering and an optional paging window. Each public
 * query method runs a broker callback that hands off to a private worker. Beans are created,
 * loaded by integer key, stored and deleted directly through the template.
 */
package com.galvofen.wsf.inbox.orm;

import com.galvofen.wsf.inbox.orm.beans.InboxMessage;
import com.galvofen.wsf.inbox.service.messages.parts.GetMessages;

import java.net.URI;
import java.util.Collection;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ojb.broker.PersistenceBroker;
import org.apache.ojb.broker.accesslayer.sql.SelectStatement;
import org.apache.ojb.broker.accesslayer.sql.SqlGenerator;
import org.apache.ojb.broker.metadata.ClassDescriptor;
import org.apache.ojb.broker.query.Criteria;
import org.apache.ojb.broker.query.QueryByCriteria;
import org.apache.ojb.broker.query.QueryFactory;
import org.springframework.orm.ojb.PersistenceBrokerCallback;

/**
 * Function to provide services for the InboxService.
 * 
 */
public class InboxMessageDAOImpl extends AbstractDataAccessObject implements InboxMessageDAO {

	private static final Log log = LogFactory.getLog(InboxMessageDAOImpl.class);

	/**
	 * Prefix joined to the bare user id to form one alternate owner URI.
	 */
	private static final String INTERNAL_USER_NAMESPACE = "http://www.webifysolutions.com/2005/10/catalog/subscriber-inst#";
 
	/**
	 * Template for another alternate owner URI; each "$$" is replaced with the bare user id.
	 */
	private static final String EXTERNAL_USER_NAMESPACE = "fd://fabric/ldap-bootstrap/subscriber%23User#uid%3D$$%2Co%3DdefaultWIMFileBasedRealm";
	
	public InboxMessage newInboxMessage() {
		return new InboxMessage();
	}
	
	public InboxMessage loadInboxMessageByID(int objectID) {
		// The int id is wrapped as an Integer to serve as the primary key value.
		return (InboxMessage) getPersistenceBrokerTemplate().getObjectById(InboxMessage.class, new Integer(objectID));
	}

	public Collection getMessages(GetMessages get) {
		return getMessages(get.getUserId(), get.getSortBy(), get.getBeginIndex(), get.getMaxMessages());	
	}

	public Collection getMessages(final String userId, final String sortBy, final int startIdx, final int count) {
		return getPersistenceBrokerTemplate().executeFind(
			new PersistenceBrokerCallback() {
				public Object doInPersistenceBroker(PersistenceBroker broker) {
					return getMessages(broker, userId, sortBy, startIdx, count);
				}
			}
		);
	}

	public int getTotalMessages(final String userId) {
		Integer count = (Integer)getPersistenceBrokerTemplate().execute(
			new PersistenceBrokerCallback() { 
				public Object doInPersistenceBroker(PersistenceBroker broker) {
					return getTotalMessages(broker, userId);
				}
			}
		);
			
		return count.intValue();
	}

	public int getTotalMessages(GetMessages get) {
		return getTotalMessages(get.getUserId());	
	}
	
	/**
	 * The broker argument is used only to render the SQL for the debug log; the query itself runs
	 * through the template.
	 */
	private Collection getMessages(PersistenceBroker session, String userId, String sortBy, int startIdx, int count) {
		if (log.isDebugEnabled()) {
			log.debug("getMessages() for " + userId);
		}		
		
		Criteria crit = createCriteria(userId);
		QueryByCriteria query = QueryFactory.newQuery(InboxMessage.class, crit);
		
		parseSort(sortBy, query);
		
		// OJB indices are 1-based and inclusive. startIdx 10 with count 5 gives rows 11 to 15.
		// startIdx 0 leaves the start unset, so count 5 gives rows 1 to 5. A count of 0 or less
		// leaves the end open.
		if (startIdx > 0) {
			query.setStartAtIndex(startIdx + 1);
		}
		if (count > 0) {
			query.setEndAtIndex(startIdx + count);
		}
				
		if (log.isDebugEnabled()) {
			// debug that sql stmt!
			ClassDescriptor cld =  session.getClassDescriptor(InboxMessage.class);
			SqlGenerator sqlGenerator = session.serviceSqlGenerator();
			SelectStatement generated = sqlGenerator.getPreparedSelectStatement(query, cld);
			
			String selectSql = generated.getStatement();
			log.debug("select stmt: " + selectSql);
		}
		
		Collection results = getPersistenceBrokerTemplate().getCollectionByQuery(query);
		
		if (log.isDebugEnabled()) {
			log.debug("Returning " + results.size() + " records.");
		}
		
		return results;
	}
	
	/**
	 * If the fragment contains "uid=", the text from position 4 up to the first comma is returned,
	 * so "uid=jdoe,o=realm" gives "jdoe". That branch expects the fragment to start with "uid="
	 * and to hold a comma. Any other fragment is returned whole.
	 */
	private String getUserIdOnly(URI userUri) {
		String userUriFragment = userUri.getFragment();
		
	
		if (userUriFragment.indexOf("uid=") != -1 ) {
			return userUriFragment.substring(4, userUriFragment.indexOf(","));	
		}	
			
		return userUriFragment;
	}
	
	/**
	 * @param userId
	 */
	private Criteria createCriteria(String userId) {
		Criteria criteria = new Criteria();
		// "ownerUri" names the InboxMessage field, not its owner property.
		criteria.addEqualTo("ownerUri", userId);
		// URI.create throws IllegalArgumentException for an id that is not valid URI syntax.
		// Relative ids, or ids with no fragment, match only the exact id.
		URI userUri = URI.create(userId);
		if (userUri.isAbsolute() && userUri.getFragment() != null) {
		
			// We look for both the viewer user id ('userId') and all forms of it:
			// ('ownerUri'=userId OR
	 		//  'ownerUri'=INTERNAL_USER_NAMESPACE + currentUserId OR
			//  'ownerUri'=EXTERNAL_USER_NAMESPACE with currentUserId in place of '$$')
			
			Criteria internalUserCriteria = new Criteria();
			internalUserCriteria.addEqualTo("ownerUri", INTERNAL_USER_NAMESPACE + getUserIdOnly(userUri));
			
			Criteria externalUserCriteria = new Criteria();
			externalUserCriteria.addEqualTo("ownerUri", EXTERNAL_USER_NAMESPACE.replace("$$", getUserIdOnly(userUri)));
			
			// The result is ownerUri = userId OR (internal form OR external form). For a fragment
			// "jdoe", that means the internal prefix plus "jdoe", or the template with "$$"
			// replaced by "jdoe".
			internalUserCriteria.addOrCriteria(externalUserCriteria);
			
			criteria.addOrCriteria(internalUserCriteria);
		}
		return criteria;
	}
	
	private Integer getTotalMessages(PersistenceBroker session, String userId) {
		Criteria crit = createCriteria(userId);
		QueryByCriteria query = QueryFactory.newQuery(InboxMessage.class, crit);
		
		// This uses the same criteria as the listing but no sort or paging, so it counts every
		// matching row.
		return new Integer(getPersistenceBrokerTemplate().getCount(query));
	}
	
	/**
	 * Sort text is comma-separated "field order" pairs. For example, "from ASC, date DESC" orders
	 * by from ascending, then date descending. Only the exact text "ASC" sorts ascending; anything
	 * else, including "asc", sorts descending. Each pair needs a space or the substring call
	 * fails. Null or empty text adds no ordering.
	 */
	private void parseSort(String sort, QueryByCriteria query) {
		if (sort != null && ! "".equals(sort)) {
			StringTokenizer tokener = new StringTokenizer(sort, ",");
			while (tokener.hasMoreTokens()) {
				String subsort = tokener.nextToken().trim();
				
				// now split based on space
				String field = subsort.substring(0, subsort.indexOf(' ')).trim();
				String order = subsort.substring(subsort.indexOf(' ') + 1).trim();
				query.addOrderBy(field, "ASC".equals(order));
			}
		}
	}

	/**
	 * The template's store persists the bean.
	 */
	public void save(InboxMessage msg) {
		getPersistenceBrokerTemplate().store(msg);
	}
	
	public void delete(InboxMessage msg) {
		getPersistenceBrokerTemplate().delete(msg);
	}	
	
}
