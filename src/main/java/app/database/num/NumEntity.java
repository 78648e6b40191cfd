/*
 * Holds one TableNum row; numId stays 0 until set, and NumDaoImpl's insert maps 0 to a generated
 * id.
 */
package app.database.num;

public class NumEntity {

    public long numId;

    public long listId;

    public String num;

    public String ext;

    public NumEntity(long listId, String num, String ext) {
        this.listId = listId;
        this.num = num;
        this.ext = ext;
    }
}
