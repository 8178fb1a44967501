/*
 * Declares seventeen operations a field implementation supplies, all passing and returning plain
 * Object values. Twelve of them take a db argument as their first parameter.
 */
package lansarix.model;

public interface Field {
  public Object table_additions(Object fields);
  public Object build_where(Object db, Object conditions);
  public Object build_order(Object db, Object dir_opts);
  public Object render(Object db, Object v);
  public Object cleanup_field();
  public Object fuse_field(Object db, Object prefix, Object archetype, Object fused);
  public Object natural_orderings(Object db, Object qspec);
  public Object field_from(Object record, Object joins);
  public Object join_conditions(Object db, Object left_key);
  public Object join_fields(Object fields1, Object fields2);
  public Object subfield_names(Object db); 
  /**
   * target_for and cleanup_field are the only operations here taking no arguments beyond the
   * receiver.
   */
  public Object target_for(); 
  public Object update_values(Object db, Object values);
  public Object post_update(Object db);
  public Object pre_destroy(Object db);
  public Object field_generator(Object db);
  public Object setup_field(Object db);
}
