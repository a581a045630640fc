/*
 * Represents one inbox message as a mutable bean of creation time, sender, link, text, user id,
 * numeric id, error flag and service URI, with a getter and setter for each field. clone returns a
 * field-by-field copy that duplicates the Calendar, so changing the copy's creation time leaves
 * the original untouched.
 */
package com.galvofen.wsf.inbox.service.messages.parts;

import java.util.Calendar;

public class InboxMessage implements Cloneable
{
  private Calendar created;
  private String  from;
  private String  href;
  private String  message;
  private String  userId;
  private int     id;
  private boolean error;
  private String bizSvcUri;

  public Calendar getCreated()
  {
    return created;
  }

  public void setCreated(Calendar created)
  {
    this.created = created;
  }

  public String getFrom()
  {
    return from;
  }

  public void setFrom(String from)
  {
    this.from = from;
  }

  public String getHref()
  {
    return href;
  }

  public void setHref(String href)
  {
    this.href = href;
  }

  public String getMessage()
  {
    return message;
  }

  public void setMessage(String msg)
  {
    this.message = msg;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  public int getId()
  {
    return id;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public boolean getError()
  {
    return error;
  }

  public void setError(boolean err)
  {
    this.error = err;
  }

  public String getBizSvcUri()
  {
    return bizSvcUri;
  }

  public void setBizSvcUri(String bizSvcUri)
  {
    this.bizSvcUri = bizSvcUri;
  }

  public Object clone()
  {
    // The copy starts as a new empty instance, and the fields below are assigned into it by hand.
    InboxMessage theClone = new InboxMessage();
    try
    {
      super.clone();

      // A null creation time stays null in the copy. Otherwise the Calendar is cloned, because
      // Calendar is mutable and would otherwise be shared.
      if(null != this.created)
      {
        theClone.created = (Calendar)this.created.clone();
      }

      // Strings are immutable and the remaining fields are primitives, so direct assignment is
      // enough for them.
      theClone.bizSvcUri = this.bizSvcUri;
      theClone.from = this.from;
      theClone.href = this.href;
      theClone.message = this.message;
      theClone.userId = this.userId;
      theClone.id = this.id;
      theClone.error = this.error;
    }
    catch(CloneNotSupportedException cnfe)
    {
    }

    return theClone;
  }
}
