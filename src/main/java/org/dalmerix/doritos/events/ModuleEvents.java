/*
 * Static dispatchers forward game events to every module in GameContext's module registry, in
 * registry order. All of them except fireCommand skip modules whose enabled field is false. The
 * chest and player render dispatchers share two flags: renderCancelled, which this class reads and
 * sets, and GlobalFlags.renderToggle, which firePlayerRender flips and fireChestRender reads.
 */
package org.dalmerix.doritos.events;
import unnamed.GlobalFlags;

import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

import unnamed.Entity;
import unnamed.Player;
import unnamed.TileEntity;

public class ModuleEvents {

    // While set, render events reach the first module whether it is enabled or not, and the loop stops there.
    public static boolean renderCancelled = false;

    public static void firePlayerUpdate() {
        for(ModuleBase m : GameContext.getModuleRegistry().getModules())
            if(m.enabled)
                m.onPlayerUpdate();
    }

    public static void fireGlobalRender() {
        for(ModuleBase m : GameContext.getModuleRegistry().getModules())
            if(m.enabled)
                m.onGlobalRender();
    }

    /**
     * Every module receives the command, enabled or not.
     */
    public static void fireCommand(String commandName) {
        for(ModuleBase m : GameContext.getModuleRegistry().getModules())
            m.onCommand(commandName);
    }

    public static void fireChestRender(TileEntity tile, double x, double y, double z, float f) {
        // The flag is copied once, so the whole loop follows its value at entry even if a module's
        // callback changes renderCancelled.
        boolean cancel = renderCancelled;

        for(ModuleBase m : GameContext.getModuleRegistry().getModules()) {
            if (!cancel) {
                if (m.enabled)
                    m.onChestRender(tile, x, y, z, f);
            } else
                m.onChestRender(tile, x, y, z, f);

            // Breaking after the first pass means at most one module is called while cancelled; an
            // empty registry calls none.
            if (cancel)
                break;
        }

        // With renderToggle set, renderCancelled alternates on each call. From false, enabled
        // modules get a full pass and the flag becomes true, so the next call reaches only the
        // first module and sets it back to false. With renderToggle clear the flag is left as it
        // is.
        if(GlobalFlags.renderToggle)
            renderCancelled = !cancel;
    }

    public static void fireDestroyBlock(int i, int j, int k, int l) {
        for(ModuleBase m : GameContext.getModuleRegistry().getModules())
            if(m.enabled)
                m.onDestroyBlock(i, j, k, l);
    }

    public static void fireClickBlock(int i, int j, int k) {
        for(ModuleBase m : GameContext.getModuleRegistry().getModules())
            if(m.enabled)
                m.onClickBlock(i, j, k);
    }

    public static void firePostAttackEntity() {
        for(ModuleBase m : GameContext.getModuleRegistry().getModules())
            if(m.enabled)
                m.onPostAttackEntity();
    }

    public static void firePreAttackEntity() {
        for(ModuleBase m : GameContext.getModuleRegistry().getModules())
            if(m.enabled)
                m.onPreAttackEntity();
    }

    public static void firePlayerRender(Player player, double x, double y, double z, float f) {
        boolean cancel = renderCancelled;

        for(ModuleBase m : GameContext.getModuleRegistry().getModules()) {
            if (!cancel) {
                if (m.enabled)
                    m.onPlayerRender(player, x, y, z, f);
            } else
                m.onPlayerRender(player, x, y, z, f);

            // Each cancelled call flips renderToggle, which decides whether fireChestRender keeps
            // alternating renderCancelled; this method never sets renderCancelled itself.
            if (cancel) {
                GlobalFlags.renderToggle = !GlobalFlags.renderToggle;
                break;
            }
        }
    }
}
