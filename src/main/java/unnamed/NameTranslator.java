/*
 * Single-method interface that maps one string to another; a lambda can implement it.
 */
package unnamed;

public interface NameTranslator {
    public String translate(String s);
}
