/*
 * Plain mutable bean holding a begin index, a message cap, a sort key and a user id. No setter
 * validates its input, so any field that is never set stays 0 or null.
 */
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

  public void setBeginIndex(int beginIndex)
  {
    this.beginIndex = beginIndex;
  }

  public int getMaxMessages()
  {
    return maxMessages;
  }

  public void setMaxMessages(int maxMessages)
  {
    this.maxMessages = maxMessages;
  }

  public String getSortBy()
  {
    return sortBy;
  }

  public void setSortBy(String sortBy)
  {
    this.sortBy = sortBy;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }
}
