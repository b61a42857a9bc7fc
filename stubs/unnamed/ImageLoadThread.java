// Stand-in for the thread that loads an image for a PendingTexture, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ImageLoadThread extends Thread {
}
