package app.database.num;

import java.util.List;

/**
 * Implemented by NumDaoImpl. It declares the queries its callers run through this type.
 */
public interface NumDao {
    List<NumEntity> getNumsByListId(long listId);

    int countByListId(long listId);
}
