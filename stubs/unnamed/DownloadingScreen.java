// Stand-in for the terrain-loading screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DownloadingScreen extends Screen {
}
