/*
 * Serves the non-toggling parts of the vanish command: reloading the config, listing the names in
 * the plugin's vanish set, and printing help for players or the console. Each method writes its
 * output straight to the given sender and returns nothing. The console help leaves out the
 * self-vanish line and adds the plugin version from its description.
 */
package net.prilevia.EnderVanish.Methods;

import net.prilevia.EnderVanish.EnderVanish;
import net.prilevia.EnderVanish.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class methods {

    EnderVanish plugin;

    public methods(EnderVanish EnderVanish)
    {
        plugin = EnderVanish;
    }
    /**
     * Rereads the config, so later Messages.join and Messages.leave lookups in VanishPlayers use
     * the new text.
     */
    public void reload()
    {
        plugin.reloadConfig();
    }
    /**
     * Builds one line: a grey header with the set's size, then the names in dark aqua.
     */
    public void List(CommandSender sender){
        StringBuilder list = new StringBuilder();

        list.append(ChatColor.GRAY);
        list.append("List of vanished players [");
        list.append(plugin.vanish.size());
        list.append("]: ").append(ChatColor.DARK_AQUA);

        // Each name gets a ", " suffix, so names a and b leave the builder ending in "a, b, "
        // before the trim.
        for (String name : plugin.vanish) {
            list.append(name).append(", ");
        }

        // drop the trailing ", "
        list.setLength(list.length() - 2);

        // Sent through the sender directly rather than Messages.sendMessage, since its colours are
        // already ChatColor values, not & codes.
        sender.sendMessage(list.toString());
    }
    public void Help(CommandSender sender){
        Messages.sendMessage(sender,"&6-----------&4[Vanish Help]&6-----------");
        Messages.sendMessage(sender,"You can use /v instead of /vanish");
        Messages.sendMessage(sender,"&a/vanish: &eMakes you go to vanish mode!");
        Messages.sendMessage(sender,"&a/vanish <Player>: &eMakes the player you typed in go to vanish mode!");
        Messages.sendMessage(sender,"&a/vanish list: &eShows you a list of all vanished players!");
        Messages.sendMessage(sender,"&a/vanish reload: &eReload the plugin!");
    }
    public void HelpConsole(CommandSender sender){
        Messages.sendMessage(sender,"&e-----------&4[Vanish Console Help&e]-----------");
        Messages.sendMessage(sender,"You can use /v instead of /vanish");
        Messages.sendMessage(sender,"/vanish <Player>: Makes the player you typed in go to vanish mode!");
        Messages.sendMessage(sender,"/vanish list: Shows you a list of all vanished players!");
        Messages.sendMessage(sender,"/vanish reload: Reload the plugin!");
        // The version is read from the plugin description each time the help is shown.
        Messages.sendMessage(sender,"&6[&cEnderVanish&6] &bversion: &a"+ plugin.getDescription().getVersion());
    }
}
