/*
 * NumListDaoImpl implements this interface, which declares no methods.
 */
package app.database.numlist;

public interface NumListDao {
}
