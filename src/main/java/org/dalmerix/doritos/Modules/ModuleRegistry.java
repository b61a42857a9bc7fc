package org.dalmerix.doritos.Modules;

import org.dalmerix.doritos.Modules.aim.AutoTool;
import org.dalmerix.doritos.Modules.aim.AimAssist;
import org.dalmerix.doritos.Modules.aim.AutoRefill;
import org.dalmerix.doritos.Modules.aim.KeyBindings;
import org.dalmerix.doritos.Modules.aim.Flight;
import org.dalmerix.doritos.Modules.aim.KillAura;
import org.dalmerix.doritos.Modules.aim.Idle;
import org.dalmerix.doritos.Modules.aim.MiscModule;
import org.dalmerix.doritos.Modules.aim.UtilityModule;
import org.dalmerix.doritos.Modules.aim.ExtraModule;
import org.dalmerix.doritos.Modules.aim.SupportModule;
import org.dalmerix.doritos.Modules.aim.ToolboxModule;
import org.dalmerix.doritos.Modules.aim.OptionModule;
import org.dalmerix.doritos.Modules.aim.OreEsp;
import org.dalmerix.doritos.Modules.aim.AngleRandomizer;
import org.dalmerix.doritos.Modules.aim.AutoStep;
import org.dalmerix.doritos.Modules.aim.PathTrail;
import org.dalmerix.doritos.Modules.aim.CoreModule;
import org.dalmerix.doritos.Modules.aim.ClientModule;
import org.dalmerix.doritos.Modules.aim.PlayerEsp;
import org.dalmerix.doritos.Modules.aim.AutoTool2;
import org.dalmerix.doritos.Modules.aim.WaterBoost;
import org.dalmerix.doritos.Modules.aim.Gamma;
import org.dalmerix.doritos.Modules.aim.TickHook;
import org.dalmerix.doritos.Modules.aim.VerticalFly;
import org.dalmerix.doritos.Modules.aim.AimAssist2;
import org.dalmerix.doritos.Modules.aim.SpeedMine;

public class ModuleRegistry {

    public static KillAura killAura = new KillAura();
    public static Gamma gamma = new Gamma();
    public static Idle idle = new Idle();
    public static KeyBindings keyBindings = new KeyBindings();
    public static Flight flight = new Flight();
    public static ExtraModule extraModule = new ExtraModule();
    public static UtilityModule utilityModule = new UtilityModule();
    public static CoreModule coreModule = new CoreModule();
    public static WaterBoost waterBoost = new WaterBoost();
    public static OptionModule optionModule = new OptionModule();
    public static AutoRefill autoRefill = new AutoRefill();
    public static AutoTool2 autoTool2 = new AutoTool2();
    public static VerticalFly verticalFly = new VerticalFly();
    public static SupportModule supportModule = new SupportModule();
    public static PlayerEsp playerEsp = new PlayerEsp();
    public static SpeedMine speedMine = new SpeedMine();
    public static AutoTool autoTool = new AutoTool();
    public static ClientModule clientModule = new ClientModule();
    public static AimAssist aimAssist = new AimAssist();
    public static AutoStep autoStep = new AutoStep();
    public static PathTrail pathTrail = new PathTrail();
    public static TickHook tickHook = new TickHook();
    public static MiscModule miscModule = new MiscModule();
    public static AngleRandomizer angleRandomizer = new AngleRandomizer();
    public static OreEsp oreEsp = new OreEsp();
    public static ToolboxModule toolboxModule = new ToolboxModule();
    public static AimAssist2 aimAssist2 = new AimAssist2();
    public static XrayModule xrayModule = new XrayModule();

    public ModuleRegistry() {

    }

    public static PathTrail getPathTrail() {
        return pathTrail;
    }

    public static AimAssist getAimAssist() {
        return aimAssist;
    }

    public static PlayerEsp getPlayerEsp() {
        return playerEsp;
    }

    public static CoreModule getCoreModule() {
        return coreModule;

    }

    public static KeyBindings getKeyBindings() {return keyBindings;}

    public static Gamma getGamma() {
        return gamma;
    }

    public static KillAura getKillAura() {
        return killAura;
    }
}
