/*
 * Builds dot-joined paths: child("b") on "a" gives "a.b".
 */
package unnamed;

public class DottedPath extends Version
{
  public DottedPath(String value)
  {
    super(value);
  }

  public DottedPath child(String path)
  {
    return new DottedPath(getValue() + '.' + path);
  }
}
