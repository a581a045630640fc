package com.galvofen.wsf.inbox.service.messages.parts;

public class GetMessages
{
  private int beginIndex;
  private int maxMessages;
  private String sortBy;
  private String userId;

  public int getBeginIndex()
  {
    return beginIndex;
  }

  public void setBeginIndex(int beginIdx)
  {
    this.beginIndex = beginIdx;
  }

  public int getMaxMessages()
  {
    return maxMessages;
  }

  public void setMaxMessages(int maxMsgs)
  {
    this.maxMessages = maxMsgs;
  }

  public String getSortBy()
  {
    return sortBy;
  }

  public void setSortBy(String srtBy)
  {
    this.sortBy = srtBy;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setUserId(String usrId)
  {
    this.userId = usrId;
  }
}
