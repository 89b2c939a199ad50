package com.gmail.rabbitcodes.MineSpaceships;

import Listens.Listen;

import Spaceship.SpaceshipOrganizer;

import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class MineSpaceships extends JavaPlugin
{

	public static Plugin Singleton;//Provide a singleton
	public static SpaceshipOrganizer Shipyard; //Class organizing the parts
	public MineSpaceships()
	{
		
	}
    
    public void onEnable() 					//Startup method
    {
    	// On a second enable the first instance stays the singleton, but Shipyard and everything
    	// below are still set again.
    	if(Singleton == null)				//Make sure the singleton is only initialized once
			{
				Singleton = this;			//Create the singleton
			}
    	else
    	{
    		getLogger().info("Singleton has already been initialized");
    	}
    	
        Shipyard = new SpaceshipOrganizer();//Instantiate the class organizing the parts
        
        // Bukkit returns null when the command is not declared in the plugin description, and
        // setExecutor would then throw.
        PluginCommand command = this.getCommand("MineSpaceships"); 
        CommandExecutor thisExecutor = new MineSpaceshipsCommandExecuter(); //Instantiate the command executer
        command.setExecutor(thisExecutor);	//Pass a command executer object through the setExecutor method, needed in order to get the command executer loaded
        Listen eventer = new Listen();					//Instantiate listener
        getServer().getPluginManager().registerEvents(eventer, this);		//Register listener to Bukkit
        getLogger().info("onEnable has been invoked!");						//Log that the initialisation has run
        
        //Fuels
        Data.Fuels.add(Material.COAL);
        Data.Fuels.add(Material.WOOD);
        Data.Fuels.add(Material.SAPLING);
        
        //Igniter
        Data.Igniter.add(Material.COBBLESTONE);
        Data.Igniter.add(Material.IRON_ORE);
        Data.Igniter.add(Material.CACTUS);
        
        // Delay 0 and period 1 run Update.Update every server tick on the main thread; Shipyard
        // must already be set.
        Singleton.getServer().getScheduler().scheduleSyncRepeatingTask(this,new Runnable() { //Make the game update the spaceships
			@Override
			public void run()
			{
				Update.Update();
			}
		}, 0, 1);
    }
 
    public void onDisable() {
        getLogger().info("onDisable has been invoked");		//Same purpose as onEnable
    }
}
