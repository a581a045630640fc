/*
 * Keeps an array of InboxMessage that grows or shrinks by exactly one slot on each add, insert or
 * remove. Each change allocates a new array and copies the old contents into it. A null array
 * counts as size zero, and it is replaced by an empty array before any add or insert.
 * insertNewInboxMessage reuses addNewInboxMessage to grow the array, so both follow the same
 * growth path.
 */
package com.galvofen.wsf.inbox.service.messages.parts;

public abstract class AbstractMessageWithInboxMessageArray
{
  private InboxMessage[] inboxMessages;

  public InboxMessage[] getInboxMessageArray()
  {
    return inboxMessages;
  }

  public InboxMessage getInboxMessageArray(int index)
  {
    return inboxMessages[index];
  }

  public int sizeOfInboxMessageArray()
  {
    return (null == inboxMessages) ? 0 : inboxMessages.length;
  }

  public void setInboxMessageArray(InboxMessage[] inboxMsgArray)
  {
     this.inboxMessages = inboxMsgArray;
  }

  public void setInboxMessageArray(int index, InboxMessage inboxMessage)
  {
    this.inboxMessages[index] = inboxMessage;
  }

  public InboxMessage insertNewInboxMessage(int index)
  {
    ensureArrayAvailable();

    InboxMessage inboxMsg = null;
    // Inserting at the current length is just an append.
    if(index == this.inboxMessages.length)
    {
      inboxMsg = addNewInboxMessage();
    }
    else
    {
      // The array grows by one first, then the elements from index onward shift one slot right.
      // For example, with length 3 and index 1, the array grows to 4, slots 1..2 move to 2..3
      // (overwriting the new tail element), and slot 1 gets a fresh message.
      addNewInboxMessage();
      System.arraycopy(this.inboxMessages, index, this.inboxMessages, index + 1, this.inboxMessages.length - index - 1);
      this.inboxMessages[index] = new InboxMessage();
      inboxMsg = this.inboxMessages[index];
    }

    return inboxMsg;
  }

  public InboxMessage addNewInboxMessage()
  {
    ensureArrayAvailable();

    int lengthOfOriginal = this.inboxMessages.length;
    InboxMessage[] growByOne = new InboxMessage[lengthOfOriginal + 1];
    System.arraycopy(this.inboxMessages, 0, growByOne, 0, lengthOfOriginal);

    growByOne[lengthOfOriginal] = new InboxMessage();

    this.inboxMessages = growByOne;

    return this.inboxMessages[lengthOfOriginal];
  }

  private void ensureArrayAvailable()
  {
    if(null == this.inboxMessages)
    {
      this.inboxMessages = new InboxMessage[0];
    }
  }

  public void removeInboxMessage(int index)
  {
    // An index at or past the end leaves the array unchanged.
    if (index >= this.inboxMessages.length)
    {
      return;
    }

    int lengthOfOriginal = this.inboxMessages.length;
    // The part before index and the part after it are copied into an array one shorter, closing
    // the gap. For example, removing index 1 from length 4 keeps elements 0, 2 and 3.
    InboxMessage[] deleteOne = new InboxMessage[lengthOfOriginal - 1];
    System.arraycopy(this.inboxMessages, 0, deleteOne, 0, index);
    int remainingItems = lengthOfOriginal - index - 1;
    System.arraycopy(this.inboxMessages, index + 1, deleteOne, index, remainingItems);

    this.inboxMessages = deleteOne;
  }
}
