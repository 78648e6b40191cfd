/*
 * Holds one TableNumList row; the two-argument constructor leaves listId at 0 for new lists, which
 * the insert turns into a generated id.
 */
package app.database.numlist;

public class NumList {
    public long listId;

    public String listName;

    public String contactsCount;

    public NumList(String listName, String contactsCount) {
        this.listName = listName;
        this.contactsCount = contactsCount;
    }

    public NumList(long listId, String listName, String contactsCount) {
        this.listId = listId;
        this.listName = listName;
        this.contactsCount = contactsCount;
    }
}
