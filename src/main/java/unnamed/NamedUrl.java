/*
 * Holds a display name paired with a URL in two public fields.
 */
package unnamed;

import java.net.URL;

public class NamedUrl
{
    public String name;
    public URL url;

    public NamedUrl(String name, URL url) 
    {
        this.name = name;
        this.url = url;
    }
}
