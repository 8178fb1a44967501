/*
 * Checks that records created through the "model" and "field" models define a new model that can
 * then be looked up by name and written to. Each write should land as a row in a database table
 * named after the model's slug. The test then reads that table straight over JDBC. A second test
 * expects an unknown model name to be rejected at construction.
 */
package lansarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.lang.APersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import lansarix.model.Model;
import org.junit.Test;

public class ModelTest {

  // The tests share one database file across runs, so each run defines a model of its own.
  private final long run = System.nanoTime();

  /**
   * Replaces each even-index key with an interned keyword in the passed array itself, then builds
   * the map from it; every key must be a String, or the cast throws.
   */
  private static APersistentMap map(Object... keysAndValues) {
    for (int i = 0; i < keysAndValues.length; i += 2)
      keysAndValues[i] = Keyword.intern((String) keysAndValues[i]);
    return PersistentHashMap.create(keysAndValues);
  }

  @Test
  public void definesAModelAndCreatesRecordsInIt() throws Exception {
    // The name has a leading space, a double space and a hyphen, and the expected slug shows each
    // run of them becoming at most one underscore, with the letters lowercased.
    APersistentMap model = new Model("model").create(map("name", " Blog  Post-" + run));
    assertEquals("blog_post_" + run, model.get(Keyword.intern("slug")));
    Object modelId = model.get(Keyword.intern("id"));
    new Model("field").create(map("name", "Title", "type", "string", "model_id", modelId));
    new Model("field").create(map("name", "Views", "type", "integer", "model_id", modelId));

    // A differently spelled name, "Blog Post <run>", must resolve to the same slug as the record
    // above.
    Model posts = new Model("Blog Post " + run);
    assertEquals("blog_post_" + run, posts.slug());
    // The "ignored" key matches no field defined above, yet the create call must still succeed and
    // return an id.
    Object first = posts.create(map("title", "Hello", "views", 3, "ignored", "x")).get(Keyword.intern("id"));
    Object second = posts.create(map("title", "Again", "views", 4)).get(Keyword.intern("id"));
    assertNotEquals(first, second);

    // Opens the database file named by the lansarix.db system property, bypassing Model, so the
    // rows checked are exactly what was stored.
    String url = "jdbc:h2:" + new File(System.getProperty("lansarix.db")).getAbsolutePath();
    try (Connection c = DriverManager.getConnection(url);
         ResultSet rs = c.createStatement().executeQuery(
             "SELECT id, title, views FROM blog_post_" + run + " ORDER BY id")) {
      assertTrue(rs.next());
      // Rows are sorted by id, so the first row must carry the id returned by the first create
      // call.
      assertEquals(first, rs.getObject(1));
      assertEquals("Hello", rs.getString(2));
      assertEquals(3, rs.getInt(3));
      assertTrue(rs.next());
      assertEquals("Again", rs.getString(2));
      assertEquals(4, rs.getInt(3));
    }
  }

  @Test
  public void unknownNameThrowsNamingIt() {
    // The constructor itself throws, before any record is touched.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> new Model("No Such Model " + run));
    assertTrue(e.getMessage().contains("No Such Model " + run));
  }
}
