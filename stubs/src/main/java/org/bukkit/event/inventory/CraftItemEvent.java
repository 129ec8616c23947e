// Stand-in for the server API's craft event: a player takes an item out of a crafting result slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent {

    private final ItemStack currentItem;
    private final HumanEntity whoClicked;
    private boolean cancelled;

    public CraftItemEvent(ItemStack currentItem, HumanEntity whoClicked) {
        this.currentItem = currentItem;
        this.whoClicked = whoClicked;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
