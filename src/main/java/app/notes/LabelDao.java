/*
 * Empty interface that LabelDaoImpl implements; it declares no methods.
 */
package app.notes;

public interface LabelDao {
}
