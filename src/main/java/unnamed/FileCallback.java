/*
 * Callback with one method that receives a File, so a lambda can implement it.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void accept(File file2);
}
