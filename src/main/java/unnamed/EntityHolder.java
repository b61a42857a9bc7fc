package unnamed;

public class EntityHolder implements Listener
{
    private SmeltingInventory tracker;
    private EntityPlayer entity;
    private RecipeLookup2 state;

    public EntityHolder(EntityPlayer entity1)
    {
        entity = entity1;
        tracker = new SmeltingInventory(entity1, this);
    }

    public EntityPlayer getEntity()
    {
        return entity;
    }

    public void setEntity(EntityPlayer entity1)
    {
    }

    public RecipeLookup2 getState(EntityPlayer entityplayer)
    {
        return state;
    }

    public void setState(RecipeLookup2 recipelookup2)
    {
        state = recipelookup2;
    }

    public void handleEvent(Event2 event)
    {
    }
}
