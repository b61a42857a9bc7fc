/*
 * A player body driven entirely by position, rotation and item-use updates from elsewhere.
 * setPositionAndRotation2 only stores a target, and each onLivingUpdate moves a fraction of the
 * remaining distance toward it. onUpdate derives limb swing from the distance moved and mirrors
 * item use. The name shown is wrapped in decoded prefix and suffix strings. Damage changes nothing
 * here, and setTitle text goes to the chat GUI.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class RemotePlayer extends Player
{

    private double targetX;
    private double targetY;
    /**
     * Ticks left to reach the target; each interpolation step divides by this and decrements it.
     */
    private int interpSteps2;
    private double targetYaw;
    private double targetZ;
    /**
     * Holds the target pitch.
     */
    private double key;
    /**
     * Whether setItemInUse has been called for the current use, so it runs once per use and is
     * undone once.
     */
    private boolean isPotionActive = false;
    /**
     * Index 0 and 2 are name prefixes and index 1 is the shared suffix, all decoded once when the
     * class loads.
     */
    private static final String[] encodedStrings = new String[] {decode(""), decode(""), decode("")};

    public RemotePlayer(final World world, final String name)
    {
        super(world);
        this.name = name;
        yOffset = 0.0F;
        stepHeight = 0.0F;

        // A null or empty name leaves customName untouched.
        if (name != null && name.length() > 0)
        {
            customName = encodedStrings[0] + NameUtil.removeMatches(name) + encodedStrings[1];
        }
        noClip = true;
        sleepOffsetY = 0.25F;
        renderDistanceWeight = 10.0D;
    }

    private static String decode(final String encoded)
    {
        final char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            final int mask;

            switch (i % 5)
            {
                case 0:
                    mask = 17;
                    break;
                case 1:
                    mask = 96;
                    break;
                case 2:
                    mask = 57;
                    break;
                case 3:
                    mask = 4;
                    break;
                default:
                    mask = 108;
                    break;
            }

            chars[i] = (char)(chars[i] ^ mask);
        }

        return new String(chars).intern();
    }

    @Override
    protected void resetEyeHeight()
    {
        yOffset = 0.0F;
    }

    @Override
    public boolean attackEntityFrom(final DamageSource damageSource, final int amount)
    {
        // Reports the hit as accepted without changing any state here.
        return true;
    }

    @Override
    public void setPositionAndRotation2(final double x, final double y, final double z, final float yaw, final float pitch, final int lerpStep)
    {
        targetX = x;
        targetY = y;
        targetZ = z;
        targetYaw = yaw;
        key = pitch;
        interpSteps2 = lerpStep;
    }

    @Override
    public void updateDisplayName()
    {
        title = encodedStrings[2] + NameUtil.removeMatches(name) + encodedStrings[1];
        customName = title;
    }

    @Override
    public void onUpdate()
    {
        sleepOffsetY = 0.0F;
        super.onUpdate();
        prevLimbSwingAmount = limbSwingAmount;
        final double deltaX = posX - prevPosX;
        final double deltaZ = posZ - prevPosZ;
        float swingMul;
        // Horizontal distance moved this tick times 4, clamped to 1: 0.1 blocks gives 0.4.
        // limbSwingAmount then closes 40% of the gap each tick, for example from 0 to 0.16.
        swingMul = MathHelper.sqrtDouble(deltaX * deltaX + deltaZ * deltaZ) * 4.0F;

        if (swingMul > 1.0F)
        {
            swingMul = 1.0F;
        }

        limbSwingAmount += (swingMul - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;

        // Starts local item use once, with the held item's full use duration, when isUsingItem
        // turns true, and resets it when it turns false.
        if (!isPotionActive && isUsingItem() && inventory.mainInventory[inventory.currentItem] != null)
        {
            final ItemStack currentItem = inventory.mainInventory[inventory.currentItem];
            setItemInUse(inventory.mainInventory[inventory.currentItem], Item.itemsList[currentItem.itemId].getMaxUseDuration(currentItem));
            isPotionActive = true;
        }
        else if (isPotionActive && !isUsingItem())
        {
            resetItemInUse();
            isPotionActive = false;
        }
    }

    @Override
    public float getShadowSize()
    {
        return 0.0F;
    }

    @Override
    public void onLivingUpdate()
    {
        // While Block.enabled is set, no interpolation or bob copy is done, so the body stays
        // where it is.
        boolean flag = Block.enabled;
        super.updateEntityActionState();

        if (!flag)
        {
            if (interpSteps2 > 0)
            {
                // Each tick covers 1/n of the remaining gap, so motion is linear. For example,
                // from 0 to a target of 9 over 3 steps, it goes 3, then 6, then 9.
                final double nextX = posX + (targetX - posX) / interpSteps2;
                final double nextY = posY + (targetY - posY) / interpSteps2;
                final double nextZ = posZ + (targetZ - posZ) / interpSteps2;

                double yawDelta;
                // Wraps the yaw difference into [-180, 180) so the turn takes the short way. For
                // example, a target of 350 from 10 gives 340, which becomes -20.
                for (yawDelta = targetYaw - rotationYaw; yawDelta < -180.0D; yawDelta += 360.0D)
                {
                    if (flag)
                    {
                        break;
                    }
                }

                while (yawDelta >= 180.0D)
                {
                    yawDelta -= 360.0D;

                    if (flag)
                    {
                        break;
                    }
                }

                rotationYaw = (float)(rotationYaw + yawDelta / interpSteps2);
                rotationPitch = (float)(rotationPitch + (key - rotationPitch) / interpSteps2);
                --interpSteps2;
                setPosition(nextX, nextY, nextZ);
                setRotation(rotationYaw, rotationPitch);
            }

            prevBob = bob;
        }

        float horizontalSpeed = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
        // Camera tilt follows vertical speed. For example, motionY -0.5 gives atan(0.1) * 15 ≈
        // 1.5.
        float tilt = (float)Math.atan(-motionY * 0.20000000298023224D) * 15.0F;

        if (horizontalSpeed > 0.1F)
        {
            horizontalSpeed = 0.1F;
        }

        // No bobbing in the air or when dead, no tilt on the ground or when dead
        if (!onGround || getHealth() <= 0)
        {
            horizontalSpeed = 0.0F;
        }

        if (onGround || getHealth() <= 0)
        {
            tilt = 0.0F;
        }

        // Bob eases 40% and tilt 80% of the way to their targets each tick.
        bob += (horizontalSpeed - bob) * 0.4F;
        cameraPitch += (tilt - cameraPitch) * 0.8F;
    }

    @Override
    public void setEquipment(final int i, final ItemStack item)
    {
        // Slot 0 replaces the item in the current hotbar slot; slot i above 0 goes to armor index
        // i-1.
        if (i == 0)
        {
            inventory.mainInventory[inventory.currentItem] = item;
        }
        else
        {
            inventory.armorInventory[i - 1] = item;
        }
    }

    @Override
    public float getEyeHeight()
    {
        return 1.82F;
    }

    @Override
    public void setTitle(final String s)
    {
        // Text is printed to the local chat instead of being stored as a title.
        Minecraft.getMinecraft().ingameGui.getChatGui().printChat(s);
    }

    @Override
    public boolean matches(final int x, final String y)
    {
        return false;
    }

    @Override
    public BlockPos getHandler()
    {
        // Adding 0.5 before flooring rounds each axis to the nearest block: 3.6 becomes 4, and
        // -0.4 becomes 0.
        return new BlockPos(MathHelper.floorDouble(posX + 0.5D), MathHelper.floorDouble(posY + 0.5D), MathHelper.floorDouble(posZ + 0.5D));
    }
}
