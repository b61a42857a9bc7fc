// Stand-in for the multi-part entity owner of WrapperEntity parts, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface SlotOwner {
	World getWorld();
	boolean damageFromPart(WrapperEntity part, DamageSource source, int amount);
}
