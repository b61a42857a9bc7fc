// Stand-in for the particle manager, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityRenderDispatcher {
	private final java.util.List effects = new java.util.ArrayList();
	public void addEffect(Particle2 effect) {
		this.effects.add(effect);
	}
	public void renderParticles(Entity entity, float partialTicks) {
	}
	public void renderLitParticles(Entity entity, float partialTicks) {
	}
}
