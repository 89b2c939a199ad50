package com.gmail.rabbitcodes.MineSpaceships;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MineSpaceshipsCommandExecuter implements CommandExecutor	//Called when a Mine Spaceships command is executed
{

	/**
	 * True tells Bukkit the command was handled, while false makes it show the usage text.
	 * Arguments are ignored.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
        // Any other command name falls through and returns false.
        if (cmd.getName().equalsIgnoreCase("MineSpaceships")) 		//Base command of the plugin
        {
            if (sender instanceof Player) 		//Check wether a player or the console fired the command
            {
                sender.sendMessage(sender.getName() + " has tried wether the plugin is active");	//Player
            }
            else
            {
                sender.sendMessage("Console has tried wether the plugin is active");				//Console
            }
            
            return true;
        }
		return false;
	}
	
}
