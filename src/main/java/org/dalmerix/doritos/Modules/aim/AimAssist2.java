package org.dalmerix.doritos.Modules.aim;

import java.util.ArrayList;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Entities.EntityHook;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;

import unnamed.Entity;
import unnamed.Player;
import unnamed.Translator;

public class AimAssist2 extends ModuleBase implements EventListener {
    private static final String[] STRINGS;

    static {
        STRINGS = new String[] { decode(""), decode("") };
    }

    // Module name and description are stored XOR-encoded and decoded at class load.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 64;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    public AimAssist2() {
        super(STRINGS[0], STRINGS[1]);
    }

    @Override
    public void registerEvents() {
        hookActiveClass(EntityClientEvent.class, this);
    }

    @Override
    public void handleEvent(
            @SuppressWarnings("rawtypes") Class c,
            DoritosEvent event
    ) {
        if(!isRunning()) return;
        EntityClientEvent clientEvent = (EntityClientEvent) event;
        for(EntityHook hook : (ArrayList<EntityHook>) clientEvent.getLivingEntities()) {
            if(
                    hook.getEntity() instanceof Player &&
                    (ModuleRegistry.getKeyBindings().findKeyByName(
                            Translator.removeMatches(((Player)hook.getEntity()).name)
                    ) != null)
            ) return;
            if(
                    hook.getEntity() != clientEvent.getPlayer() &&
                    !hook.isOnGround() &&
                    clientEvent.canEntityBeSeen(hook.getEntity())) {
                aimAt(clientEvent,hook.getEntity());
                break;
            }
        }
    }

    public void aimAt(DoritosEvent event, Entity target) {
        EntityClientEvent clientEvent = (EntityClientEvent) event;
        Entity targetE = target;
        double x = targetE.posX - clientEvent.getX();
        double y = targetE.posY - clientEvent.getY() + (targetE.height / 2f);
        double z = targetE.posZ - clientEvent.getZ();

        float yaw = 0;

        // The yaw gets a small offset depending on how the target moves along Z.
        if(z > 0) {
            if(x > 0) {
                if(targetE.posZ > targetE.prevPosZ && !targetE.isSprinting())
                    yaw = (float)(3 + Math.toDegrees(-Math.atan(x / z)));
                else if(targetE.posZ > targetE.prevPosZ && targetE.isSprinting())
                    yaw = (float)(5 + Math.toDegrees(-Math.atan(x / z)));
                else if(targetE.posZ < targetE.prevPosZ && !targetE.isSprinting())
                    yaw = (float)(-3 + Math.toDegrees(-Math.atan(x / z)));
                else if(targetE.posZ < targetE.prevPosZ && !targetE.isSprinting())
                    yaw = (float)(-5 + Math.toDegrees(-Math.atan(x / z)));
                else yaw = (float)(Math.toDegrees(-Math.atan(x/z)));
            }
            else if(x < 0)
                yaw = (float)(Math.toDegrees(-Math.atan(x/z)));
        }
        else if(z < 0) {
            if(x > 0) {
                if(targetE.posZ < targetE.prevPosZ && !targetE.isSprinting())
                    yaw = (float) (-93 + Math.toDegrees(Math.atan(z / x)));
                else if(targetE.posZ < targetE.prevPosZ && targetE.isSprinting())
                    yaw = (float) (-95 + Math.toDegrees(Math.atan(z / x)));
                else if(targetE.posZ > targetE.prevPosZ && !targetE.isSprinting())
                    yaw = (float) (-87 + Math.toDegrees(Math.atan(z / x)));
                else if(targetE.posZ > targetE.prevPosZ && targetE.isSprinting())
                    yaw = (float)(-85 + Math.toDegrees(Math.atan(z / x)));
                else yaw = (float)(-90 + Math.toDegrees(Math.atan(z / x)));
            }
            else if (x < 0)
                yaw = (float)(90 + Math.toDegrees(Math.atan(z / x)));
        }
        double changeInX = x * x;
        double changeInZ = z * z;
        float horizontalDistance = (float)Math.sqrt(changeInX + changeInZ);

        float pitch = 0;

        // The farther the target, the more the pitch is raised.
        if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 10f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .1)));
        } else if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 20f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .109)));
        } else if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 30f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .112)));
        } else if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 35f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .118)));
        } else if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 40f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .118)));
        } else if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 45f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .126)));
        } else if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 50f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .136)));
        } else if(targetE == clientEvent.getClosestLivingEntity(clientEvent, 55f)) {
            pitch = (float) -Math.toDegrees(Math.atan((y / horizontalDistance + .15)));
        }

        clientEvent.setPitch(((pitch-0.1f)));
        clientEvent.setYaw(yaw);
        clientEvent.setYawHead(yaw);
    }
}
