package org.dalmerix.doritos.Modules.aim;

public class Vec3 {

    public double posX;
    public double posY;
    public double posZ;

    public int kind;

    public Vec3(int kind, double posX, double posY, double posZ) {
        this.kind = kind;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

}
