// Stand-in for the stronghold doorway kind chosen by pickRoomType, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum RoomType {
	OPENING, WOOD_DOOR;
}
