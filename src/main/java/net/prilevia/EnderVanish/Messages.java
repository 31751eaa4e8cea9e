package net.prilevia.EnderVanish;

import org.bukkit.command.CommandSender;

public class Messages {
    /**
     * Sends the text with its &-colour codes turned into section-sign codes.
     */
    public static void sendMessage(CommandSender sender, String message)
    {
        sender.sendMessage(message.replaceAll("&([0-9a-fk-or])", "\u00A7$1"));
    }
}
