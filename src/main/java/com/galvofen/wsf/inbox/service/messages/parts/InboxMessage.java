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

  public void setCreated(Calendar creatd)
  {
    this.created = creatd;
  }

  public String getFrom()
  {
    return from;
  }

  public void setFrom(String frm)
  {
    this.from = frm;
  }

  public String getHref()
  {
    return href;
  }

  public void setHref(String hrf)
  {
    this.href = hrf;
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

  public void setUserId(String usrId)
  {
    this.userId = usrId;
  }

  public int getId()
  {
    return id;
  }

  public void setId(int ident)
  {
    this.id = ident;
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
    InboxMessage theClone = new InboxMessage();
    try
    {
      super.clone();

      if(null != this.created)
      {
        theClone.created = (Calendar)this.created.clone();
      }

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
