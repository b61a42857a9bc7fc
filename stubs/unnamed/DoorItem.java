// Stand-in for the door item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DoorItem extends Item {
	public DoorItem(int id) {
		super(id);
	}
}
