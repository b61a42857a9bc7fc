/*
 * Converts the pressed state of the game settings' movement key bindings into the moveForward and
 * moveStrafe axes and the jump and sneak flags on each updatePlayerMoveState call. While
 * Block.enabled is set, no keys are read. When the module registered under moduleName is running,
 * both axes are multiplied by the module settings' speedMultiplier.
 */
package unnamed;

import org.dalmerix.doritos.core.GameContext;

public class KeyboardInput extends MovementInput
{
  private GameSettings gameSettings;
  private static final String moduleName = "";

  public KeyboardInput(GameSettings gameSettings)
  {
    this.gameSettings = gameSettings;
  }

  @Override
  public void updatePlayerMoveState()
  {
    boolean enabled = Block.enabled;
    // Both axes restart from zero on every call, so opposite keys cancel: forward and back held
    // together give 1 - 1 = 0.
    this.moveStrafe = 0.0F;
    this.moveForward = 0.0F;

    if (!enabled)
    {
      if (this.gameSettings.keyBindForward.pressed) {
        this.moveForward += 1.0F;
      }
    }
    if (!enabled) {
      if (this.gameSettings.keyBindBack.pressed) {
        this.moveForward -= 1.0F;
      }
    }
    if (!enabled) {
      if (this.gameSettings.keyBindLeft.pressed) {
        this.moveStrafe += 1.0F;
      }
    }
    if (!enabled) {
      if (this.gameSettings.keyBindRight.pressed) {
        this.moveStrafe -= 1.0F;
      }
      this.jump = this.gameSettings.keyBindJump.pressed;
      this.sneak = this.gameSettings.keyBindSneak.pressed;
    }
    if (!enabled) {
      if (GameContext.getModuleRegistry().getModule(moduleName).isRunning()) {
        this.moveStrafe = (float)(this.moveStrafe * GameContext.getModuleSettings().speedMultiplier);
        this.moveForward = (float)(this.moveForward * GameContext.getModuleSettings().speedMultiplier);
      }

      if (enabled) this.moveForward = (float)(this.moveForward * 0.3D);

    }

    // With the flag clear, sneaking then scales both axes to 30%, e.g. forward 1.0 with a
    // multiplier of 2 becomes 2.0 and then 0.6.
    if (enabled ? this.gameSettings.keyBindForward.pressed : this.sneak) {
      this.moveStrafe = (float)(this.moveStrafe * 0.3D);
      this.moveForward = (float)(this.moveForward * 0.3D);
    }
  }
}
