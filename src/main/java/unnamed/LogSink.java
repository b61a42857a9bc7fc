/*
 * Contract for an object with a settable title, text matching, formatting and a handler position.
 */
package unnamed;

public interface LogSink {

    String getTitle();

    void setTitle(String title);

    boolean matches(int i, String text);

    String format(String pattern, Object ... args);

    BlockPos getHandler();
}
