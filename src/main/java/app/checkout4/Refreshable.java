/*
 * Interface with one method, refresh, taking nothing and returning nothing.
 */
package app.checkout4;

public interface Refreshable {

  public void refresh();
}
