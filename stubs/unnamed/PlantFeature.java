// Stand-in for the underground feature tried 8 times per chunk after the lakes, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlantFeature extends Feature {
}
