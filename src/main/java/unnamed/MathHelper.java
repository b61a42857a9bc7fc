package unnamed;

import java.util.Random;

public class MathHelper
{
    /** A table of sin values computed from 0 (inclusive) to 2*pi (exclusive), with steps of 2*PI / 65536. */
    private static float[] SIN_TABLE = new float[65536];

    static
    {
        for (int i = 0; i < 65536; ++i)
        {
            SIN_TABLE[i] = (float)Math.sin((double)i * 3.141592653589793D * 2.0D / 65536.0D);
        }
    }

    /**
     * sin looked up in a table
     */
    public static final float sinFast(float angle)
    {
        return SIN_TABLE[(int)(angle * 10430.378F) & 65535];
    }

    /**
     * cos looked up in the sin table with the appropriate offset
     */
    public static final float cosFast(float angle)
    {
        return SIN_TABLE[(int)(angle * 10430.378F + 16384.0F) & 65535];
    }

    /**
     * sqrt
     */
    public static final float sqrtFloat(float par0)
    {
        return (float)Math.sqrt((double) par0);
    }

    public static final float sqrtDouble(double par0)
    {
        return (float)Math.sqrt(par0);
    }

    /**
     * Returns the greatest integer less than or equal to the float argument
     */
    public static int floorFloat(float par0)
    {
        int i = (int)par0;
        return par0 < (float)i ? i - 1 : i;
    }

    public static int floorFast(double par0)
    {
        return (int)(par0 + 1024.0D) - 1024;
    }

    /**
     * Returns the greatest integer less than or equal to the double argument
     */
    public static int floorDouble(double par0)
    {
        int i = (int)par0;
        return par0 < (double)i ? i - 1 : i;
    }

    /**
     * Returns the greatest integer less than or equal to the double argument
     */
    public static long floorLong(double par0)
    {
        long i = (long)par0;
        return par0 < (double)i ? i - 1L : i;
    }

    public static float absFloat(float par0)
    {
        return par0 >= 0.0F ? par0 : -par0;
    }

    public static int absInt(int par0)
    {
        return par0 >= 0 ? par0 : -par0;
    }

    /**
     * Returns the smallest integer greater than or equal to the float argument
     */
    public static int ceilFloat(float par0)
    {
        int i = (int)par0;
        return par0 > (float)i ? i + 1 : i;
    }

    /**
     * Returns the smallest integer greater than or equal to the double argument
     */
    public static int ceilDouble(double par0)
    {
        int i = (int)par0;
        return par0 > (double)i ? i + 1 : i;
    }

    public static int clampInt(int par0, int par1, int par2)
    {
        return par0 < par1 ? par1 : (par0 > par2 ? par2 : par0);
    }

    public static float clampFloat(float par0, float par1, float par2)
    {
        return par0 < par1 ? par1 : (par0 > par2 ? par2 : par0);
    }

    public static double maxAbs(double par0, double par2)
    {
        if (par0 < 0.0D)
        {
            par0 = -par0;
        }

        if (par2 < 0.0D)
        {
            par2 = -par2;
        }

        return par0 > par2 ? par0 : par2;
    }

    /**
     * Rounds down to the next divisible integer. Examples: 0, 10 -> 0; 9, 10 -> 0; 10, 10 -> 1; 19, 10 -> 1; 20, 10 -> 2
     */
    public static int floorDivide(int par0, int par1)
    {
        return par0 < 0 ? -((-par0 - 1) / par1) - 1 : par0 / par1;
    }

    public static boolean isEmpty(String par0Str)
    {
        return par0Str == null || par0Str.length() == 0;
    }

    /**
     * Return a random number from a range.
     */
    public static int nextIntRange(Random par0Random, int par1, int par2)
    {
        if (par1 >= par2) return par1;
        return par0Random.nextInt(par2 - par1 + 1) + par1;
    }

    public static double nextDoubleRange(Random par0Random, double par1, double par3)
    {
        if (par1 >= par3) return par1;
        return par0Random.nextDouble() * (par3 - par1) + par1;
    }

    public static double average(long[] params)
    {
        long sum = 0L;
        long[] arrlong = params;
        int n = arrlong.length;
        int n2 = 0;

        while (n2 < n)
        {
            long l = arrlong[n2];
            sum += l;
            ++n2;
        }

        return (double)sum / (double)params.length;
    }

    /**
     * Wraps value to -180..180
     */
    public static float wrapDegreesFloat(float value)
    {
        value %= 360.0f;

        if (value >= 180.0f)
        {
            value -= 360.0f;
        }

        if (value < -180.0f)
        {
            value += 360.0f;
        }

        return value;
    }

    /**
     * Wraps value to -180..180
     */
    public static double wrapDegreesDouble(double value)
    {
        value %= 360.0D;

        if (value >= 180.0D)
        {
            value -= 360.0D;
        }

        if (value < -180.0D)
        {
            value += 360.0D;
        }

        return value;
    }

    public static int parseIntOr(String s, int def)
    {
        int i = def;

        try
        {
            i = Integer.parseInt(s);
        }
        catch (Throwable throwable)
        {
            return def;
        }

        return i;
    }

    public static int parseIntMin(String s, int def, int min)
    {
        int j = def;

        try
        {
            j = Integer.parseInt(s);
        }
        catch (Throwable throwable)
        {
            ;
        }

        if (j < min)
        {
            j = min;
        }

        return j;
    }

    public static double parseDoubleOr(String s, double def)
    {
        double d1 = def;

        try
        {
            d1 = Double.parseDouble(s);
        }
        catch (Throwable throwable)
        {
            return def;
        }

        return d1;
    }

    public static double parseDoubleMin(String s, double def, double min)
    {
        double d2 = def;

        try
        {
            d2 = Double.parseDouble(s);
        }
        catch (Throwable throwable)
        {
            ;
        }

        if (d2 < min)
        {
            d2 = min;
        }

        return d2;
    }
}
