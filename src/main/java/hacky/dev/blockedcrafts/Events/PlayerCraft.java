package hacky.dev.blockedcrafts.Events;

import hacky.dev.blockedcrafts.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerCraft implements Listener {

    private final Main plugin;
    public PlayerCraft(Main plugin){
        this.plugin = plugin;
    }

    /**
     * The item's Material name is checked against the Blocked-Crafts list with an exact,
     * case-sensitive match, so entries must be written like DIAMOND_SWORD.
     */
    @EventHandler
    public void onPlayerCraft(CraftItemEvent event){
        ItemStack item = event.getCurrentItem();

        // Si el item que se quiere craftear esta en la lista de bloqueados se cancela el crafteo
            // Tambien si el Item no es null
        if(item != null){
            // The list is read from the config on every craft, so a reloaded config applies right
            // away.
            if(plugin.configManager.getBlockedCrafts().contains(item.getType().toString())){
                // Cancelamos la accion
                event.setCancelled(true);
                // Obtenemos el mensaje del config (prefijo + mensaje)
                String COMPLETO = plugin.configManager.getMessage("Blocked-Craft");

                // Separar el prefijo del mensaje
                String prefijo = plugin.configManager.getMensajeColoreado("Messages.Prefix");
                String mensaje = COMPLETO.substring(prefijo.length());

                // Verificar que haya texto despues del prefijo
                if (mensaje.trim().isEmpty()) {
                    // The craft has already been cancelled here. An empty message still blocks the
                    // craft but sends nothing.
                    return; // Salir si no hay suficiente información
                }

                    event.getWhoClicked().sendMessage(COMPLETO);
                
            }
        }

    }


}
