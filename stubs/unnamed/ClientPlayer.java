// Stand-in for the client's local player, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ClientPlayer extends PlayerEntity {
}
