// Stand-in for the game-mode enum, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum GameMode {
	IdCounter(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2);
	private final int id;
	GameMode(int id) {
		this.id = id;
	}
	public int getId() {
		return this.id;
	}
	public static GameMode getById(int id) {
		GameMode[] modes = values();
		for (int i = 0; i < modes.length; ++i) {
			if (modes[i].id == id) {
				return modes[i];
			}
		}
		return SURVIVAL;
	}
	public void applyAbilities(PlayerAbilities abilities) {
		abilities.isCreativeMode = this == CREATIVE;
		abilities.allowFlying = this == CREATIVE;
		abilities.disableDamage = this == CREATIVE;
		abilities.allowEdit = this != ADVENTURE;
		if (this != CREATIVE) {
			abilities.isFlying = false;
		}
	}
	public boolean isCreativeMode() {
		return this == CREATIVE;
	}
	public boolean isAdventureMode() {
		return this == ADVENTURE;
	}
	public boolean allowsFlight() {
		return this == CREATIVE;
	}
}
