/*
 * Declares six operations a database adapter supplies, each taking and returning untyped Object
 * values.
 */
package lansarix.db.adapter.protocol;

public interface DatabaseAdapter {
  public Object init();
  public Object table_QMARK_(Object r);
  public Object text_value(Object text);
  public Object build_subname(Object base);
  public Object rename_clause();
  public Object insert_result(Object datum, Object results);
}
