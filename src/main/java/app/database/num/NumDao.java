package app.database.num;

/**
 * Marker interface implemented by NumDaoImpl. It declares no methods.
 */
public interface NumDao {
}
