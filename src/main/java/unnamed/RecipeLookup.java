/*
 * Contract for a string-keyed value table whose calls take a LogSink, plus raw map access.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface RecipeLookup
{
    void setValue(final LogSink p0, final String p1);
    
    List getValues(final LogSink p0, final String p1);
    
    List getKeys(final LogSink p0);
    
    Map getTable();
}
