/*
 * Holds a Player and a RecipeLookup2 state set by setState, and builds a SmeltingInventory for
 * that player in its constructor, passing itself as the listener.
 */
package unnamed;

public class EntityHolder implements Listener
{
    private SmeltingInventory tracker;
    private Player entity;
    private RecipeLookup2 state;

    public EntityHolder(Player entity1)
    {
        entity = entity1;
        tracker = new SmeltingInventory(entity1, this);
    }

    public Player getEntity()
    {
        return entity;
    }

    public void setEntity(Player entity1)
    {
    }

    public RecipeLookup2 getState(Player entityplayer)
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
