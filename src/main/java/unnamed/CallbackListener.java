package unnamed;

public interface CallbackListener {

    public abstract void onAdded(EntityPlayer player);

    public abstract void onRemoved(EntityPlayer player);

    public abstract String[] getNames();
}
