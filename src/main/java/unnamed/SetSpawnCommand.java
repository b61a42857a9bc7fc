/*
 * Sets a player's spawn point, either to given coordinates or to the player's current position,
 * and reports the change to admins. It needs permission level 2. Argument 0, when present, names
 * the target player. Tab completion offers usernames when one or two arguments are typed.
 */
package unnamed;

import java.util.List;

public class SetSpawnCommand extends Command
{
    /**
     * Index 0 is used for usage and errors, 1 for the admin notification and 2 as the command
     * name.
     */
    private static final String[] commandStrings = {"", "", ""};

    public String getCommandName()
    {
        return commandStrings[2];
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    @Override
    public String getCommandUsage(LogSink attackable)
    {
        return attackable.format(commandStrings[0]);
    }

    public void processCommand(LogSink attackable, String[] args)
    {
        boolean flag = Block.enabled;
        // With no arguments the sender is the target; otherwise args[0] is looked up as a player
        // name.
        ServerPlayer entity = args.length == 0 ? getSenderEntity(attackable) : getEntityByName(attackable, args[0]);

        // Four arguments mean a name followed by x y z.
        if (!flag && args.length == 4)
        {
            if (entity.world == null)
            {
                return;
            }

            int index = 1;
            // x and z are bounded to ±30000000 and y to 0 to 256 by the limits passed to parseInt.
            int range = 30000000;
            int l = parseInt(attackable, args[index++], -range, range);
            int j = parseInt(attackable, args[index++], 0, 256);
            int k = parseInt(attackable, args[index++], -range, range);
            BlockPos blockpos = new BlockPos(l, j, k);
            entity.setSpawnPoint(blockpos, true);
            notifyAdmins(attackable, commandStrings[1], new Object[] {entity.getEntityName(), Integer.valueOf(l), Integer.valueOf(j), Integer.valueOf(k)});
            return;
        }

        // With Block.enabled false, zero or one argument uses the target's current position. Two
        // or three arguments fall through to the usage exception.
        if (args.length <= (flag ? 4 : 1))
        {
            BlockPos blockpos1 = entity.getHandler();

            entity.setSpawnPoint(blockpos1, true);
            notifyAdmins(attackable, commandStrings[1], new Object[] {entity.getEntityName(), Integer.valueOf(blockpos1.x), Integer.valueOf(blockpos1.y), Integer.valueOf(blockpos1.z)});

            if (!flag)
            {
                return;
            }
        }

        throw new CommandException(commandStrings[0]);
    }

    @Override
    public List addTabCompletionOptions(LogSink attackable, String[] args)
    {
        return args.length != 1 && args.length != 2 ? null : getListOfStringsMatchingLastWord(args, net.minecraft.a.getServer().getAllUsernames());
    }

    @Override
    public boolean isUsernameIndex(int i)
    {
        return i == 0;
    }
}
